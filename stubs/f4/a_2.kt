// Stand-in for a minified library class that no registry serves under this name: the endpoint
// parameters, made with the builder a_3.
package f4

class a_2(val region: String?, val useDualStack: Boolean?, val useFips: Boolean?, val endpoint: String?) {

    class a_3 {
        private var region: String? = null
        private var useDualStack: Boolean? = null
        private var useFips: Boolean? = null
        private var endpoint: String? = null

        fun g(region: String?) {
            this.region = region
        }

        fun h(useDualStack: Boolean?) {
            this.useDualStack = useDualStack
        }

        fun i(useFips: Boolean?) {
            this.useFips = useFips
        }

        fun f(endpoint: String?) {
            this.endpoint = endpoint
        }

        fun a() = a_2(region, useDualStack, useFips, endpoint)
    }
}
