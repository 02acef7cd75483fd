/*
 * Checks that EndpointResolver builds endpoint parameters from its config's region, dual-stack and
 * FIPS flags and endpoint URL, passes them to the config's provider, and returns the provider's
 * endpoint.
 */
package app.endpoint

import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class EndpointResolverTest {

    private fun resolve(endpointUrl: URI?): f4.a_2 {
        var params: f4.a_2? = null
        val endpoint = Y4.a_2("https://resolved.test")
        // The last argument is the endpoint provider: it records the parameters it gets and
        // returns the fixed endpoint.
        val config = d4.a_2.c_2("eu-west-1", true, false, endpointUrl) { params = it; endpoint }
        val request = n5.x_2(mapOf(W4.o_2.a.d() to "GetId"))
        // assertSame shows the resolver returns the provider's object itself.
        assertSame(endpoint, runBlocking { EndpointResolver(config).a(request) })
        return params!!
    }

    @Test
    fun providerGetsConfigValuesAndEndpointUrlAsString() {
        val params = resolve(URI("https://example.test/base"))
        assertEquals("eu-west-1", params.region)
        assertEquals(true, params.useDualStack)
        assertEquals(false, params.useFips)
        // The URI arrives as its string form, unchanged.
        assertEquals("https://example.test/base", params.endpoint)
    }

    @Test
    fun missingEndpointUrlStaysNull() {
        assertNull(resolve(null).endpoint)
    }
}
