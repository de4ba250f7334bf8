/*
 * Shows product images full screen in a swipeable pager. The list arrives as a JSON string in the
 * "data" extra and is parsed by Gson, and the opening page comes from the "pos" extra, which
 * defaults to 0. A dots indicator follows the pager and is shown only when there is more than one
 * image.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrilin.hi5.data.model.products.ProductImage
import com.cyrilin.hi5.databinding.ActivityFullScreenImageBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.adapters.ProductImageViewAdapter
import com.cyrilin.hi5.utils.Utils

class FullScreenImageActivity : BaseActivity() {
    private lateinit var binding: ActivityFullScreenImageBinding
    var image = ArrayList<ProductImage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.activityEdgeToEdge(binding.root)
        setActivity(this)
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProductImage objects instead of generic maps.
        val dataTypeToken = object : TypeToken<ArrayList<ProductImage>>() {}.type
        image = gson.fromJson(intent.getStringExtra("data"), dataTypeToken)
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.rvImage.adapter = ProductImageViewAdapter(activity as FragmentActivity, image, intent.getIntExtra("pos", 0)) {}
        // Passing false jumps straight to the page without animation. For example, pos 2 opens
        // directly on the third image.
        binding.rvImage.setCurrentItem(intent.getIntExtra("pos", 0), false)
        binding.dotsIndicator2.attachTo(binding.rvImage)
        // A list of one image hides the dots, and a list of two or more shows them.
        binding.dotsIndicator2.visibility = if (image.size > 1) View.VISIBLE else View.GONE

        binding.apply {
            dotsIndicator2.selectedDotColor = Utils.dynamicColor()
        }
    }
}
