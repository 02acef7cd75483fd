// Stand-in for a minified library class that no registry serves under this name: a.d() is the
// key under which a request's context holds its operation name.
package W4

class o_2 {
    object a {
        fun d(): String = "OperationName"
    }
}
