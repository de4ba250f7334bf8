/*
 * Lets the user pick one of seven text size levels, preview them and store the choice.
 * onViewCreated reads the stored "TXT_SIZE" level into size and highlights its button through
 * changeView. It then wires each size button to highlight itself, set size and resize three
 * preview views through changeSize and setTextSizes. The submit button writes size back to prefs
 * and restarts HomeActivity in a fresh task. The field size is the state shared by the click
 * handlers, setTextSizes and the submit handler.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrilin.hi5.databinding.FragmentAccessibilityBinding
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.LocalizedTextView

class AccessibilityFragment : BaseFragment() {

    lateinit var binding: FragmentAccessibilityBinding
    /**
     * Size level from 0 to 6, as read by setTextSizes: 0 keeps the base size, 1 to 3 enlarge it
     * and 4 to 6 shrink it.
     */
    var size:Int = 1
    /**
     * Base sizes in sp for the heading, description and submit button previews, before the level
     * offset is added.
     */
    var baseTextSize:Int = 16
    var baseDescriptionSize:Int = 14
    var baseSave:Int = 18

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessibilityBinding.inflate(layoutInflater,container,false)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        size = ConstantValues.prefs.getInt("TXT_SIZE")

        Utils.selectMenu(mActivity, 5)
        // The buttons run from largest to smallest: One maps to level 3 (+3 sp), Four to level 0
        // (the base size) and Seven to level 6 (-3 sp).
        binding.tvSizeOne.setOnClickListener{
            changeView(binding.tvSizeOne)
            size = 3
            changeSize()
        }
        binding.tvSizeTwo.setOnClickListener{
            changeView(binding.tvSizeTwo)
            size = 2
            changeSize()
        }
        binding.tvSizeThree.setOnClickListener{
            changeView(binding.tvSizeThree)
            size = 1
            changeSize()
        }
        binding.tvSizeFour.setOnClickListener{
            changeView(binding.tvSizeFour)
            size = 0
            changeSize()
        }
        binding.tvSizeFive.setOnClickListener{
            changeView(binding.tvSizeFive)
            size = 4
            changeSize()
        }
        binding.tvSizeSix.setOnClickListener{
            changeView(binding.tvSizeSix)
            size = 5
            changeSize()
        }
        binding.tvSizeSeven.setOnClickListener{
            changeView(binding.tvSizeSeven)
            size = 6
            changeSize()
        }

        binding.tvSubmit.setOnClickListener {
            ConstantValues.prefs.setInt("TXT_SIZE",size)
            // The flags clear the existing task, so every earlier screen is dropped and the app
            // starts again from HomeActivity after the level is saved.
            startActivity(Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        binding.tvSubmit.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),10f,mActivity)

        // Only the highlight for the stored level is restored here; the preview text sizes change
        // only after a button tap. A stored value outside 0 to 6 highlights tvSizeFour, the base
        // size.
        when(ConstantValues.prefs.getInt("TXT_SIZE")){
            0-> changeView(binding.tvSizeFour)
            1-> changeView(binding.tvSizeThree)
            2-> changeView(binding.tvSizeTwo)
            3-> changeView(binding.tvSizeOne)
            4-> changeView(binding.tvSizeFive)
            5-> changeView(binding.tvSizeSix)
            6-> changeView(binding.tvSizeSeven)
            else-> changeView(binding.tvSizeFour)
        }
        binding.ivBack.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }
    }

    /**
     * Clears all seven backgrounds before colouring the chosen one, so exactly one button is
     * highlighted at a time.
     */
    private fun changeView(tvActive:LocalizedTextView) {
        binding.tvSizeOne.background = null
        binding.tvSizeTwo.background = null
        binding.tvSizeThree.background = null
        binding.tvSizeFour.background = null
        binding.tvSizeFive.background = null
        binding.tvSizeSix.background = null
        binding.tvSizeSeven.background = null

        tvActive.setBackgroundColor(Utils.dynamicColor())
    }

    private fun changeSize() {
        setTextSizes(binding.tvTextSize,baseTextSize)
        setTextSizes(binding.tvSizeDescription,baseDescriptionSize)
        setTextSizes(binding.tvSubmit,baseSave)
    }

    // The selected size level shifts the base size (in sp) up or down by up to 3.
    private fun setTextSizes(tvTextSize: LocalizedTextView, baseTextSize: Int) {
         // Example: baseTextSize 16 with size 5 gives 14 sp, and size 3 gives 19 sp; any value
         // outside 1 to 6 leaves 16.
         val newSize = when(size){
            1->baseTextSize + 1
            2->baseTextSize + 2
            3->baseTextSize + 3
            4->baseTextSize - 1
            5->baseTextSize - 2
            6->baseTextSize - 3
            else->baseTextSize
        }
        tvTextSize.setTextSize(TypedValue.COMPLEX_UNIT_SP,newSize.toFloat())
    }
}
