// Example: builds a client from METHOD_API_KEY and METHOD_BASE_URL, then creates an entity, an account
// for it and a payment, lists the payments and retrieves the payment, printing what came back.
package com.lorlevik.api.example

import com.lorlevik.api.client.okhttp.MethodOkHttpClient
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.models.entities.EntityCreateParams.Body.Individual

fun main() {
    // error() throws IllegalStateException when either environment variable is unset, so no
    // request is sent without both.
    val client =
        MethodOkHttpClient.builder()
            .apiKey(System.getenv("METHOD_API_KEY") ?: error("set METHOD_API_KEY"))
            .baseUrl(System.getenv("METHOD_BASE_URL") ?: error("set METHOD_BASE_URL"))
            .build()

    // Name and phone for the individual sent in the create call below.
    val person = Individual.InnerIndividual.builder().firstName("Kevin").lastName("Doyle").phone("+15121231111").build()
    val entity = client.entities().create(Individual.builder().individual(person).build()).data()
    println("entity:   $entity")
    // Reads data() as an object and takes its id as a string; the !! throws NullPointerException
    // when the answer has no id field.
    val entityId = entity.asObject().get()["id"]!!.asString().get()

    // The account body is a plain map turned into JSON, with holder_id linking it to the entity
    // above.
    val account =
        client.accounts().create(
            JsonValue.from(mapOf("holder_id" to entityId, "ach" to mapOf("routing" to "367537407", "number" to "57838927", "type" to "checking")))
        ).data()
    println("account:  $account")
    val accountId = account.asObject().get()["id"]!!.asString().get()

    // The same account id is given as both source and destination for an amount of 5000.
    val payment =
        client.payments().create(
            JsonValue.from(mapOf("amount" to 5000, "source" to accountId, "destination" to accountId, "description" to "Loan Pmt"))
        ).data()
    println("payment:  $payment")
    val paymentId = payment.asObject().get()["id"]!!.asString().get()

    println("payments: ${client.payments().list().data()}")
    println("payment:  ${client.payments().retrieve(paymentId).data()}")
    client.close()
}
