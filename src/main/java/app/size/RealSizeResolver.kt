/*
 * Resolves a size by returning the fixed Size it holds, without suspending.
 */
package app.size

data class RealSizeResolver(val size: Size) : SizeResolver {
	override suspend fun size() = size
}
