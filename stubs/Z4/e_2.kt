// Stand-in for a minified library helper that no registry serves under this name: b reads a
// context's value for a key.
package Z4

object e_2 {
    fun b(context: Map<String, Any?>, key: String): Any? = context[key]
}
