/*
 * Brings a child into view by converting its requested rectangle into this node's coordinate space
 * and handing the work to RevealChildBlock. The conversion runs lazily and yields null until the
 * node is attached and placed.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class LookaheadAlignmentNode : LookaheadDelegateNode(), AlignmentOwner, MeasureOwner {

    var responder: ChildResponder? = null

    /**
     * Set by onPlaced and never cleared in this class, so it stays true after the first placement.
     */
    var isPlaced = false

    override fun autoInvalidates(): Boolean = false

    override fun onPlaced(coordinates: PlacementInfo) {
        isPlaced = true
    }

    override suspend fun revealChild(coordinates: NodeCoordinates, rectProvider: () -> BoundsRect?) {
        // Child bounds moved into this node's space; null while detached or not yet placed.
        fun localRect(): BoundsRect? {
            if (isAttached && isPlaced) {
                val parentCoordinates = requireCoordinates(this)
                val child = if (coordinates.ownerNode().isAttached) coordinates else null
                if (child != null) {
                    val rect = rectProvider()
                    if (rect != null) {
                        // Shifts the rect by the child's top-left corner measured in this node's
                        // coordinates, e.g. a child at (10, 20) moves (0, 0) to (10, 20).
                        return rect.translate(parentCoordinates.localBoundsOf(child, false).topLeft())
                    }
                }
            }
            return null
        }

        // Wrapped in a lambda so RevealChildBlock re-reads coordinates on each call.
        val localRectProvider = { localRect() }
        coroutineScope(RevealChildBlock(this, coordinates, rectProvider, localRectProvider, null))
    }
}
