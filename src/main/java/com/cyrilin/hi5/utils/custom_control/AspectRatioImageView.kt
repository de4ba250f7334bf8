package com.cyrilin.hi5.utils.custom_control

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cyrilin.hi5.R

/**
 * An ImageView whose height follows its measured width. `ratio` is height / width (1.5 makes
 * the view half again as tall as wide); without it, `widthFactor` : `heightFactor` gives the
 * shape (3 : 4 is a portrait box). With neither, the view measures like a plain ImageView.
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var ratio = 0f
    private var widthFactor = 0f
    private var heightFactor = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)
        ratio = a.getFloat(R.styleable.AspectRatioImageView_ratio, 0f)
        widthFactor = a.getFloat(R.styleable.AspectRatioImageView_widthFactor, 0f)
        heightFactor = a.getFloat(R.styleable.AspectRatioImageView_heightFactor, 0f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightPerWidth = when {
            ratio > 0f -> ratio
            widthFactor > 0f && heightFactor > 0f -> heightFactor / widthFactor
            else -> return
        }
        val width = measuredWidth
        setMeasuredDimension(width, (width * heightPerWidth).toInt())
    }
}
