// Stand-in for a minified library type that no registry serves under this name: a composition
// strategy for ComposeView. c_2.b is the one LivenessView passes.
package o1

interface n1_2 {
    class c_2 private constructor() : n1_2 {
        companion object {
            val b = c_2()
        }
    }
}
