package app.endpoint

/**
 * Endpoint Request Support
 */
object EndpointRequestSupport {

    /**
     * Keyed by the operation name worked out in buildEndpointParameters. An operation with no entry
     * gets no extra parameters.
     */
    private val handlersByOperation = mapOf<String, (f4.a_2.a_3, n5.x_2) -> Unit>()

    internal fun applyConfig(builder: f4.a_2.a_3, config: d4.a_2.c_2, request: n5.x_2) {
        builder.h(config.o())
        builder.i(config.p())
    }

    /**
     * Build the endpoint parameters for a request from the provided configuration.
     *
     * @param config the base endpoint configuration
     * @param request the request to build the endpoint for
     * @return the endpoint parameters for the request.
     */
    fun buildEndpointParameters(config: d4.a_2.c_2, request: n5.x_2): f4.a_2 {
        val builder = f4.a_2.a_3()
        builder.g(config.l())
        applyConfig(builder, config, request)

        // A null config.i() stays null here rather than becoming the string "null".
        builder.f(config.i()?.toString())

        val operation = Z4.e_2.b(request.a(), W4.o_2.a.d())

        // Runs after the config values are set, so a handler can overwrite them.
        handlersByOperation[operation]?.invoke(builder, request)

        return builder.a()
    }
}
