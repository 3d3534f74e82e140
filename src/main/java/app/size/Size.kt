/*
 * Pairs a width and a height as Dimension values, with equality and hashing over both axes so
 * equal sizes match in sets and maps.
 */
package app.size

class Size(val width: Dimension, val height: Dimension) {
	companion object {
		/**
		 * Uses Dimension.Original on both axes, which isOriginal compares against.
		 */
		@JvmField
		val ORIGINAL = Size(Dimension.Original, Dimension.Original)
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Size) return false
		if (width != other.width) return false
		if (height != other.height) return false
		return true
	}
	
	override fun hashCode(): Int {
		var result = width.hashCode()
		result = 31 * result + height.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "Size(width=$width, height=$height)"
	}
}
