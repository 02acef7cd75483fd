package app.endpoint

/**
 * Resolves endpoints with the endpoint provider of the client configuration.
 */
class EndpointResolver internal constructor(
    private val config: d4.a_2.c_2
) : n5.d_2 {

    override suspend fun a(request: n5.x_2): Y4.a_2 {
        // Parameters come from the client configuration first and are then given to config.h() to
        // resolve.
        val endpointParameters = EndpointRequestSupport.buildEndpointParameters(config, request)
        return config.h().resolveEndpoint(endpointParameters)
    }
}
