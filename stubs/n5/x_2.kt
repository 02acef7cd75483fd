// Stand-in for a minified library class that no registry serves under this name: a request,
// whose a() gives its context.
package n5

class x_2(private val context: Map<String, Any?>) {
    fun a(): Map<String, Any?> = context
}
