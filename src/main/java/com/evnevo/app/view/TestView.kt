/*
 * Draws a fixed line of black, anti-aliased 60px text inside a LinearLayout, starting at the left
 * edge with its baseline 50dp from the top.
 */
package com.evnevo.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.LinearLayout

class TestView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(
    context, attrs, defStyle
) {
    val content ="喜欢完美世界请大家收藏：(www.tianlaixsw.com)完美世界天籁小说更新速度全网最快"

   var paint: TextPaint =TextPaint()

    init {
        // A ViewGroup skips onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false)
        paint.setColor(Color.BLACK)
        paint.setTextSize(60f)
        paint.isAntiAlias = true
    }

    public override fun onDraw(canvas: Canvas) {
        // onDraw runs before the children are drawn, so any children paint over this text.
        super.onDraw(canvas)
        canvas.drawText(
            content,
            0f,
            (50 * context.resources.displayMetrics.density).toInt().toFloat(),
            paint
        )
    }
}
