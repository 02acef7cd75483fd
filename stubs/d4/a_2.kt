// Stand-in for a minified library client that no registry serves under this name: c_2 is its
// configuration, holding the values and the endpoint provider that its maker gives it.
package d4

import java.net.URI

interface a_2 {
    class c_2(
        private val region: String?,
        private val useDualStack: Boolean?,
        private val useFips: Boolean?,
        private val endpointUrl: URI?,
        private val endpointProvider: EndpointProvider
    ) {
        fun l() = region
        fun o() = useDualStack
        fun p() = useFips
        fun i() = endpointUrl
        fun h() = endpointProvider
    }

    fun interface EndpointProvider {
        fun resolveEndpoint(params: f4.a_2): Y4.a_2
    }
}
