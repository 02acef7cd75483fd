/*
 * Runs OAuthErrorParserA.parseError on JSON bodies and records each listener call as text, so one
 * list shows which fields were reported and in what order.
 */
package app.oauth.errors

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OAuthErrorParserTest {

    private fun parse(body: String): List<String> {
        val calls = mutableListOf<String>()
        OAuthErrorParserA.parseError(object : OAuthErrorSinkA.Listener {
            override fun onError(error: String) {
                calls += "error: $error"
            }

            override fun onErrorDescription(errorDescription: String) {
                calls += "description: $errorDescription"
            }
        }, body.toByteArray())
        return calls
    }

    @Test
    fun reportsBothFieldsInInputOrderAndSkipsOthers() {
        // Error fields nested in details and its array are skipped whole. Numbers, booleans and
        // null at the top level are passed over. error_description is reported each time it
        // appears.
        val body = """{"error_uri":"https://x.test","error_description":"bad grant",
            "details":{"error":"inner","list":[1,{"error":"deep"}]},"count":3,"ok":true,"none":null,
            "error":"invalid_grant","error_description":"expired"}"""
        assertEquals(
            listOf("description: bad grant", "error: invalid_grant", "description: expired"),
            parse(body)
        )
    }

    @Test
    fun objectWithNeitherFieldGivesNoCall() {
        // errors is a different name, so neither callback fires.
        assertEquals(emptyList<String>(), parse("""{"state":"abc","errors":[]}"""))
    }
}
