// Stand-in for a minified library class that no registry serves under this name: a resolved
// endpoint.
package Y4

class a_2(val url: String)
