package com.lorlevik.api.services.reports

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

// The stub holds no file under a report's download, so it answers an empty list; an id missing from the path would be a 404.
class DownloadServiceTest {

    @Test
    fun blocking() {
        val id = client.reports().create(json("type" to "payments.created.current")).data().string("id")
        assertEquals(emptyList<String>(), client.reports().download().retrieve(id).data().ids())
    }

    @Test
    fun async() {
        val id = async.reports().create(json("type" to "payments.created.current")).get().data().string("id")
        assertEquals(emptyList<String>(), async.reports().download().retrieve(id).get().data().ids())
    }
}
