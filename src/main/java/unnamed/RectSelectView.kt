/*
 * Shows a movable selection rectangle over a view, dims everything outside it, and lets the user
 * resize it by dragging a handle near its bottom-right corner. restoreCropRect runs on every size
 * change: it rebuilds the bounds and minimum rects, loads or computes the first selection once,
 * then re-fits it on later passes. Each of constrainCropRect, updateCornerRects and updateRegions
 * mutates the shared cropRect, cornerTouchRect and cornerIconRect that onDraw and onTouch read.
 * updateRegions maps detected regions from source coordinates into the view, grows the selection
 * to cover them, and turns them into pooled Paths. Finished resizes are reported through the
 * listener and saved to preferences.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.mivomex.colibri.R
import java.util.Objects
import kotlin.math.min
import kotlin.reflect.KClass

@SuppressLint("ViewConstructor")
class RectSelectView(context: Context) : View(context, null), View.OnTouchListener {
    // rects
    private val cropRect = Rect()
    /**
     * Largest area the selection may occupy: the view inset by 16dp on each side and by insetTop
     * and insetBottom vertically, rebuilt in restoreCropRect.
     */
    private val boundsRect = Rect()
    /**
     * Smallest size the selection is kept at, a square of 50dp each way from the view centre, as
     * long as it fits inside boundsRect.
     */
    private val defaultRect = Rect()
    /**
     * Hit area for starting a resize: a square reaching 36dp each way from the centre of
     * cornerIconRect, so it is larger than the icon it surrounds.
     */
    private val cornerTouchRect = Rect()
    private val cornerIconRect = Rect()
    /**
     * Selection as of the latest touch step; while resizing, onDraw fills it clipped to
     * boundsRect.
     */
    private val originalRect = Rect()
    
    // input
    private val lastTouch = Point()
    /**
     * True only between an ACTION_DOWN inside cornerTouchRect and the following ACTION_UP or
     * ACTION_CANCEL.
     */
    private var resizing = false
    /**
     * Set once the first pass with a non-zero size has loaded or computed the selection; later
     * size changes only re-fit it.
     */
    private var initialized = false
    var autoFocus: Boolean = false
        set(value) {
            // Redraws only when the value really changes, so setting the same value again costs
            // nothing.
            if (value != field) {
                field = value
                invalidate()
            }
        }

    // cache
    private val fillPaths = ArrayList<Path>()
    private val boxPaths = ArrayList<Path>()
    private val pathPool = ObjectPool(8, { Path() }, false)

    // Paints
    private val selectionPaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.colorPrimary)
        alpha = 150
    }

    private val boxFillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.colorPrimary)
        alpha = 70
    }

    private val boxStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(context, 3).toFloat()
        color = context.getColor(R.color.colorPrimary)
        isAntiAlias = true
    }

    private val shadowFillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.getColor(android.R.color.black)
        alpha = 50
    }

    private val shadowStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(context, 2).toFloat()
        color = context.getColor(android.R.color.black)
        isAntiAlias = true
    }

    private val dimPaint = Paint().apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.BLACK
        alpha = 130
    }

    private val cornerLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(context, 2).toFloat()
        color = context.getColor(R.color.white)
    }

    private val handlePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(context, 4).toFloat()
        color = context.getColor(R.color.colorPrimary)
        alpha = 220
    }

    // properties
    var sourceWidth = 0
    var sourceHeight = 0
    var insetBottom = 0
    var insetTop = 0

    /**
     * Returns the live cropRect instance, not a copy, so a caller that changes it changes the
     * selection without a redraw or listener call.
     */
    val rect: Rect get() = cropRect

    // interfaces
    private var rectChangedListener: ((Rect) -> Unit)? = null

    init {
        setOnTouchListener(this)
    }

    /**
     * Moves the rect to the view centre but keeps its size. The vertical centre is shifted by the
     * insets: with height 1000, insetBottom 200, insetTop 100 and a rect 100 high, effectiveHeight
     * is 900 and top becomes 450 - 50 = 400.
     */
    fun centerRectInView(rect: Rect) {
        val rectWidth: Int = rect.width()
        val rectHeight: Int = rect.height()

        val centerWidth: Int = (width - rectWidth) / 2
        val effectiveHeight: Int = height - insetBottom + insetTop
        val centerHeight: Int = (effectiveHeight) / 2 - rectHeight / 2

        rect.set(centerWidth, centerHeight, centerWidth + rectWidth, centerHeight + rectHeight)
    }

    /**
     * Draws an L whose arms run inward from the corner: for the top-left corner at (100, 200) with
     * length 50, lines go to (150, 200) and (100, 250).
     */
    fun drawCornerMark(canvas: Canvas, x: Int, y: Int, length: Float, isLeft: Boolean, isTop: Boolean) {
        val horizontalDirection = if (isLeft) 1 else -1
        val verticalDirection = if (isTop) 1 else -1

        val startX = x.toFloat()
        val startY = y.toFloat()
        val endHX = startX + horizontalDirection * length
        val endHY = startY
        val endVX = startX
        val endVY = startY + verticalDirection * length

        canvas.drawLine(startX, startY, endHX, endHY, cornerLinePaint)
        canvas.drawLine(startX, startY, endVX, endVY, cornerLinePaint)
    }

    /**
     * Recentres bounds, minimum and selection rects, then clamps the selection's half-width and
     * half-height between the minimum's half-size (capped at the bounds' half-size) and the
     * bounds' half-size. The selection therefore always ends up centred, and a drag that grows one
     * side grows the opposite side too.
     */
    private fun constrainCropRect() {
        val bounds = boundsRect
        val default = defaultRect
        val crop = cropRect

        centerRectInView(bounds)
        centerRectInView(default)
        centerRectInView(crop)

        // When the selection already sits between the minimum and the bounds, recentring alone is
        // enough.
        if (bounds.contains(crop) && crop.contains(default)) return

        val boundsCenterX = (bounds.left + bounds.right) / 2
        val boundsCenterY = (bounds.top + bounds.bottom) / 2
        val boundsHalfWidth = bounds.width() / 2
        val defaultHalfWidth = default.width() / 2
        val halfWidthMin = if (defaultHalfWidth <= boundsHalfWidth) defaultHalfWidth else boundsHalfWidth
        val cropHalfWidth = crop.width() / 2
        // Example: bounds 1000 wide, minimum 100, selection 1200 gives clamp(600, 50, 500) = 500,
        // so the selection spans 500 each side of the bounds centre.
        val halfWidth = MathUtils.clamp(cropHalfWidth, halfWidthMin, boundsHalfWidth)

        crop.left = boundsCenterX - halfWidth
        crop.right = boundsCenterX + halfWidth
        val boundsHalfHeight = bounds.height() / 2
        val defaultHalfHeight = default.height() / 2
        val halfHeightMin = if (defaultHalfHeight <= boundsHalfHeight) defaultHalfHeight else boundsHalfHeight
        val cropHalfHeight = crop.height() / 2
        val halfHeight = MathUtils.clamp(cropHalfHeight, halfHeightMin, boundsHalfHeight)

        crop.top = boundsCenterY - halfHeight
        crop.bottom = boundsCenterY + halfHeight
    }

    /**
     * Picks a size of 70% of maximumRect on each axis, capped at 350dp and then clamped between
     * the two rects' sizes, and centres it on maximumRect. At density 2, a maximum 1200 wide gives
     * 840, which is capped to 700.
     */
    private fun computeInitialRect(
        minimumRect: Rect,
        maximumRect: Rect
    ): Rect {
        val context = context
        val defaultSizeMax = dpToPx(context, 350)

        var w = (maximumRect.width() * 0.7f).toInt()
        if (w > defaultSizeMax) w = defaultSizeMax
        w = MathUtils.clamp(w, minimumRect.width(), maximumRect.width())

        var h = (maximumRect.height() * 0.7f).toInt()
        if (h > defaultSizeMax) h = defaultSizeMax
        h = MathUtils.clamp(h, minimumRect.height(), maximumRect.height())

        val cx = maximumRect.centerX()
        val cy = maximumRect.centerY()

        return Rect(
            cx - w / 2,
            cy - h / 2,
            cx + w / 2,
            cy + h / 2
        )
    }

    /**
     * Does nothing until regions are set and both the view and the source have positive sizes. The
     * result replaces the selection outright, without calling constrainCropRect or the listener.
     */
    fun updateRegions() {
        if (regions.isEmpty() || width <= 0 || height <= 0 || sourceWidth <= 0 || sourceHeight <= 0) {
            return
        }

        // Aspect-fit scale with centring offsets: a 1080x1920 view over a 1000x1000 source gives
        // scale min(1.08, 1.92) = 1.08, offsetX 0 and offsetY (1920 - 1080) / 2 = 420.
        val scale = min(width.toFloat() / sourceWidth, height.toFloat() / sourceHeight)
        val offsetX = (width - sourceWidth * scale) / 2f
        val offsetY = (height - sourceHeight * scale) / 2f
        val regions = regions.map {
            RectF(
                it.left * scale + offsetX,
                it.top * scale + offsetY,
                it.right * scale + offsetX,
                it.bottom * scale + offsetY,
            )
        }

        val regionsBounds = RectF(regions.first())
        for (region in regions) {
            regionsBounds.union(region)
        }

        // Leave a margin around the detected regions
        val margin = -dpToPx(context, 16).toFloat()
        // A negative inset grows the union outward by 16dp on every side.
        regionsBounds.inset(margin, margin)
        val minimumRect = defaultRect
        val maximumRect = boundsRect
        // Starts from the same size computeInitialRect would choose, with defaultRect as minimum
        // and boundsRect as maximum.
        val default = computeInitialRect(minimumRect, maximumRect)
        val crop = cropRect
        crop.apply {
            set(default)
            val regionsBounds = Rect().apply {
                regionsBounds.roundOut(this)
            }
            // Grows the selection to cover the rounded-out region union, so no region is cut off
            // by rounding.
            crop.union(regionsBounds)

            val croppedRect = crop
            // Android's Rect.intersect changes the rect only when the two overlap; if the regions
            // lie entirely outside boundsRect, the selection keeps its unclipped union.
            croppedRect.intersect(maximumRect)

            updateCornerRects()

            // Each region becomes four corner points in clockwise order, marked as a box so it
            // lands in boxPaths.
            val boundingBoxes = regions.map {
                BoundingBox(
                    floatArrayOf(it.left, it.top, it.right, it.top, it.right, it.bottom, it.left, it.bottom),
                    true
                )
            }
            setBoundingBoxes(boundingBoxes)
        }
    }

    var regions = emptyList<RectF>()

    /**
     * Places a 24dp icon square 8dp in from the selection's bottom-right corner and a touch square
     * of 36dp each way around its centre. At density 2 with right 500 and bottom 800, the icon
     * spans 436..484 by 736..784 and the touch area 388..532 by 688..832.
     */
    private fun updateCornerRects() {
        if (cropRect.isEmpty) {
            cornerTouchRect.setEmpty()
            cornerIconRect.setEmpty()
            return
        }

        val rect = cropRect
        val iconSize = dpToPx(context, 24)
        val padding = dpToPx(context, 8)

        val right = rect.right
        val bottom = rect.bottom
        val iconLeft = (right - iconSize) - padding
        val iconTop = (bottom - iconSize) - padding
        val iconRight = iconLeft + iconSize
        val iconBottom = iconTop + iconSize

        cornerIconRect.set(iconLeft, iconTop, iconRight, iconBottom)

        val regionRect = if (cornerIconRect.isEmpty) {
            Rect()
        } else {
            val iconSize2 = dpToPx(context, 36)
            val centerX = cornerIconRect.centerX()
            val centerY = cornerIconRect.centerY()

            Rect().apply {
                set(
                    centerX - iconSize2,
                    centerY - iconSize2,
                    centerX + iconSize2,
                    centerY + iconSize2
                )
            }
        }

        cornerTouchRect.set(regionRect)
    }

    /**
     * Stores the selection's width and height so the next first layout can reuse them; an empty
     * selection is not saved.
     */
    private fun saveSizeToPreferences() {
        if (cropRect.isEmpty) return

        PreferenceWriter.putInt(this@RectSelectView.context!!, CropPrefs.WIDTH, cropRect.width())
        PreferenceWriter.putInt(this@RectSelectView.context!!, PrefKeys.HEIGHT, cropRect.height())
    }

    /**
     * Runs on every size change. It always rebuilds boundsRect and defaultRect from the current
     * size, then either performs the first-time setup, re-fits an existing selection, or, before
     * the view has a size, only reaches updateRegions, which then returns early.
     */
    private fun restoreCropRect() {
        val context = context
        val scale = context.resources.displayMetrics.density
        val insetPx = (16 * scale).toInt()
        val visibleRect = Rect(insetPx, insetTop, width - insetPx, height - insetBottom)
            .also(boundsRect::set)

        val defaultCropSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context.resources.displayMetrics
        ).toInt()
        val centerX = width / 2
        val centerY = height / 2
        val initialCropRect = Rect(
            centerX - defaultCropSize,
            centerY - defaultCropSize,
            centerX + defaultCropSize,
            centerY + defaultCropSize
        ).also(defaultRect::set)

        val crop = cropRect

        // The stored size is read here only once, and only after the view has a real size.
        if (!initialized && width > 0 && height > 0) {
            val widthPref = CropPrefs.WIDTH
            val widthPreferences = PreferenceStore.sharedPreferences(context)
            val w = ((try {
                val widthType: KClass<*> = Int::class
                // widthType is Int::class, so the Int branch runs; a value stored as a string is
                // parsed as a fallback, and any other exception yields the key's default.
                when (widthType) {
                    Int::class -> try {
                        widthPreferences.getInt(widthPref.key, widthPref.defaultValue as Int)
                    } catch (e: ClassCastException) {
                        widthPreferences.getString(widthPref.key, null)?.toIntOrNull()
                            ?: widthPref.defaultValue as Int
                    }
                    Long::class -> widthPreferences.getLong(widthPref.key, widthPref.defaultValue as Long) as Int
                    Boolean::class ->
                        widthPreferences.getBoolean(widthPref.key, widthPref.defaultValue as Boolean) as Int
                    String::class ->
                        widthPreferences.getString(widthPref.key, widthPref.defaultValue as String) as Int
                    else -> throw IllegalStateException("Unsupported type for key: " + widthPref.key)
                }
            } catch (e: Exception) {
                widthPref.defaultValue
            }) as Number).toInt()

            val heightPref = PrefKeys.HEIGHT
            val heightPreferences = PreferenceStore.sharedPreferences(context)
            val h = ((try {
                val heightType: KClass<*> = Int::class
                when (heightType) {
                    Int::class -> try {
                        heightPreferences.getInt(heightPref.key, heightPref.defaultValue as Int)
                    } catch (e: ClassCastException) {
                        heightPreferences.getString(heightPref.key, null)?.toIntOrNull()
                            ?: heightPref.defaultValue as Int
                    }
                    Long::class -> heightPreferences.getLong(heightPref.key, heightPref.defaultValue as Long) as Int
                    Boolean::class ->
                        heightPreferences.getBoolean(heightPref.key, heightPref.defaultValue as Boolean) as Int
                    String::class ->
                        heightPreferences.getString(heightPref.key, heightPref.defaultValue as String) as Int
                    else -> throw IllegalStateException("Unsupported type for key: " + heightPref.key)
                }
            } catch (e: Exception) {
                heightPref.defaultValue
            }) as Number).toInt()

            // A stored size is placed at the origin because constrainCropRect recentres it next;
            // without a stored size, the selection is 70% of the visible area within the size
            // limits.
            if (w > 0 && h > 0) {
                crop.set(0, 0, w, h)
            } else {
                val target = computeInitialRect(initialCropRect, visibleRect)
                crop.set(target)
            }

            constrainCropRect()
            updateCornerRects()
            invalidate()
            initialized = true
            saveSizeToPreferences()
        } else if (initialized) {
            val previous = Rect(crop)
            constrainCropRect()
            if (crop != previous) {
                rectChangedListener?.invoke(Rect(crop))
            }
            updateCornerRects()
            invalidate()
        }

        Objects.toString(crop)
        Objects.toString(defaultRect)
        Objects.toString(boundsRect)
        // Runs last so regions are laid over the bounds computed above.
        updateRegions()
    }

    /**
     * Turns finger motion into a symmetric size change: moving 10px right gives dx = -10, so inset
     * pushes left out by 10 and right out by 10, and the width grows by 20. constrainCropRect then
     * recentres and limits the result.
     */
    private fun dragCropRect(event: MotionEvent) {
        val dx = lastTouch.x - event.x.toInt()
        val dy = lastTouch.y - event.y.toInt()
        val rect = cropRect.apply { inset(dx, dy) }

        constrainCropRect()
        lastTouch.set(event.x.toInt(), event.y.toInt())
        // Keeps the overlay in step with the selection after every move.
        originalRect.set(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = cropRect
        val paint = dimPaint

        if (!rect.isEmpty) {
            // Dim everything outside the selection
            canvas.drawRect(0f, 0f, rect.left.toFloat(), height.toFloat(), paint)
            canvas.drawRect(rect.left.toFloat(), 0f, rect.right.toFloat(), rect.top.toFloat(), paint)
            canvas.drawRect(rect.right.toFloat(), 0f, width.toFloat(), height.toFloat(), paint)
            canvas.drawRect(rect.left.toFloat(), rect.bottom.toFloat(), rect.right.toFloat(), height.toFloat(), paint)

            // Corner marks of the selection
            val markLength = dpToPx(context, 25).toFloat()
            drawCornerMark(canvas, rect.left, rect.top, markLength, true, true)
            drawCornerMark(canvas, rect.left, rect.bottom, markLength, true, false)
            drawCornerMark(canvas, rect.right, rect.top, markLength, false, true)
            drawCornerMark(canvas, rect.right, rect.bottom, markLength, false, false)

            // The resize icon is hidden while a resize is in progress.
            if (!cornerIconRect.isEmpty && !resizing) {
                val drawable = context.getDrawable(R.drawable.ic_close_fullscreen_24px)
                drawable?.apply {
                    setTint(context.getColor(R.color.white))
                    bounds = cornerIconRect
                    draw(canvas)
                }
            }
        }

        if (resizing && !originalRect.isEmpty) {
            val oldRect = originalRect
            val bounds = boundsRect
            // intersect clips originalRect in place, so the stored rect is left limited to
            // boundsRect after drawing.
            if (oldRect.intersect(bounds)) {
                canvas.drawRect(oldRect, selectionPaint)
            }
        }

        if (autoFocus) {
            val markLength = dpToPx(context, 30).toFloat()
            val rect = cropRect
            drawCornerHandle(canvas, rect.left, rect.top, markLength, isLeft = true, isTop = true, paint = handlePaint)
            drawCornerHandle(canvas, rect.left, rect.bottom, markLength, isLeft = true, isTop = false, paint = handlePaint)
            drawCornerHandle(canvas, rect.right, rect.top, markLength, isLeft = false, isTop = true, paint = handlePaint)
            drawCornerHandle(canvas, rect.right, rect.bottom, markLength, isLeft = false, isTop = false, paint = handlePaint)
        }

        // Fill paths are drawn first so the box outlines appear on top of them.
        for (path in fillPaths) {
            canvas.drawPath(path, shadowFillPaint)
            canvas.drawPath(path, shadowStrokePaint)
        }

        for (path in boxPaths) {
            canvas.drawPath(path, boxFillPaint)
            canvas.drawPath(path, boxStrokePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        restoreCropRect()
    }

    /**
     * Every event is consumed, so this view receives the whole gesture even when ACTION_DOWN
     * misses the resize handle.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val rect = cropRect
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (cornerTouchRect.contains(event.x.toInt(), event.y.toInt())) {
                    resizing = true
                    lastTouch.set(event.x.toInt(), event.y.toInt())
                    originalRect.set(rect)
                    invalidate()
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (resizing) {
                    dragCropRect(event)
                    return true
                }
            }

            // A cancelled gesture ends the resize without applying the final touch position, but
            // still reports and saves the current size.
            MotionEvent.ACTION_CANCEL -> {
                if (resizing) {
                    resizing = false
                    rectChangedListener?.invoke(Rect(rect))
                    saveSizeToPreferences()
                    updateCornerRects()
                    invalidate()
                }
                return true
            }

            // A tap that did not start a resize counts as a click; a resize applies the last
            // position, then reports a copy of the selection and saves its size.
            MotionEvent.ACTION_UP -> {
                if (!resizing) {
                    performClick()
                } else {
                    dragCropRect(event)
                    resizing = false

                    val updated = Rect(rect)
                    rectChangedListener?.invoke(updated)

                    saveSizeToPreferences()
                    updateCornerRects()
                }
                invalidate()
                return true
            }
        }
        return true
    }

    /**
     * Returns every current Path to the pool and rebuilds both lists from the given boxes. Each
     * box needs at least eight coordinates, read as four corner points joined into a closed
     * outline.
     */
    fun setBoundingBoxes(boxes: List<BoundingBox>) {
        for (path in fillPaths) {
            path.reset()
            pathPool.pool.release(path)
        }
        fillPaths.clear()

        for (path in boxPaths) {
            path.reset()
            pathPool.pool.release(path)
        }
        boxPaths.clear()

        for (b in boxes) {
            // A null from the pool means none is free, so the factory supplies a new Path.
            var pooled = pathPool.pool.acquire()
            if (pooled == null) {
                pooled = pathPool.factory.invoke()
                Objects.toString(pooled)
            }
            val path = pooled as Path
            path.reset()
            path.moveTo(b.points[0], b.points[1])
            path.lineTo(b.points[2], b.points[3])
            path.lineTo(b.points[4], b.points[5])
            path.lineTo(b.points[6], b.points[7])
            path.close()

            // Boxes with isBox go to boxPaths and are drawn in the primary colour; the rest go to
            // fillPaths and are drawn as black shadows.
            if (b.isBox) boxPaths.add(path) else fillPaths.add(path)
        }

        invalidate()
    }

    fun setOnRectChanged(listener: ((Rect) -> Unit)?) {
        rectChangedListener = listener
    }

    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                context.resources.displayMetrics).toInt()
        }

        /**
         * Draws an L-shaped handle with arms of the given size that run from (x, y) toward the
         * inside of the rectangle, using the caller's paint.
         */
        @JvmStatic
        fun drawCornerHandle(
            canvas: Canvas,
            x: Int,
            y: Int,
            size: Float,
            isLeft: Boolean,
            isTop: Boolean,
            paint: Paint
        ) {
            val directionX = if (isLeft) 1 else -1
            val directionY = if (isTop) 1 else -1

            val startX = x.toFloat()
            val startY = y.toFloat()
            val endX = startX + (directionX * size)
            val endY = startY + (directionY * size)

            canvas.drawLine(startX, startY, endX, startY, paint)
            canvas.drawLine(startX, startY, startX, endY, paint)
        }
    }
}
