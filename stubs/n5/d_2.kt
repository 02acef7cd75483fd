// Stand-in for a minified library interface that no registry serves under this name: an
// endpoint resolver for a request.
package n5

interface d_2 {
    suspend fun a(request: x_2): Y4.a_2
}
