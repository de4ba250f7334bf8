/*
 * Hosts the app's fragments under a toolbar with an up arrow, and keeps the launching intent's
 * extras in `bundle` for them to read. The up arrow and the back key both look at the last
 * fragment in the fragment manager first. If that fragment's simple class name is
 * OrderConfirmationFragment, the stored user's cart count is reset to 0 and written back to prefs,
 * and the activity finishes. Otherwise, back presses walk the back stack, finishing the host once
 * only one entry is left. Hosted fragments can call hideToolbar and showToolbar to toggle the
 * toolbar and its separator together.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.cyrilin.hi5.databinding.ActivityMainHostBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

class MainHostActivity : BaseActivity() {

    /**
     * Assigned in onCreate, so hideToolbar and showToolbar must only run after onCreate.
     */
    lateinit var binding: ActivityMainHostBinding
    /**
     * Same object as supportFragmentManager; onBackPressed reads its back stack count.
     */
    lateinit var fm: FragmentManager
    private var sharedViewModel: SharedViewModel? = null
    private var toasty: Toasty? = null
    /**
     * Replaced in onCreate by the intent extras, or by an empty Bundle when there are none, so it
     * is never null afterwards.
     */
    var bundle = Bundle()

    companion object{
        private const val TAG = "HomeActivity"
        private val timberLog = TimberLog(TAG)
    }



    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainHostBinding.inflate(layoutInflater)

        enableEdgeToEdge()

        setContentView(binding.root)
        Utils.activityEdgeToEdge(binding.root)
        setActivity(this)


        setSupportActionBar(binding.toolbar)
        fm = supportFragmentManager

        // The up arrow's clicks reach onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toasty = Toasty(this)
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        Utils.setTheme(activity)

        // Retrieve extras from intent
        bundle = intent?.extras ?: Bundle()


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            val fragments = supportFragmentManager.fragments
            val fragment = fragments.lastOrNull()
            if (fragment != null) {
                // The match is made on the simple class name string, so renaming that fragment
                // class would stop this branch from running.
                val className = fragment.javaClass.simpleName
                if ("OrderConfirmationFragment" == className) {
                    // The `!!` throws if no user is stored in prefs.
                    val user = ConstantValues.prefs.currentUser!!
                    user.userCartCount = 0
                    ConstantValues.prefs.currentUser = user
                    finish()
                } else {
                    onBackPressed()
                }
            } else {
                onBackPressed()
            }
        }

        // Runs for every item, including after the home case has already been handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        timberLog.e("backStackEntryCount : ${fm.backStackEntryCount}")


        val fragment = supportFragmentManager.fragments
        val className = fragment.last().javaClass.simpleName
        // Leaving the order confirmation screen clears the cart count and closes the host
        if ("OrderConfirmationFragment" == className) {
            val user = ConstantValues.prefs.currentUser

            user!!.userCartCount = 0
            user!!.let { ConstantValues.prefs.currentUser=it }
            finish()
            return
        }

        // Example: with a count of 1, the last entry is popped and the host finishes rather than
        // showing an empty container. With 3, one entry is popped and the host stays. With 0, the
        // default back handling runs and then the spin animation plays.
        if (fm.backStackEntryCount == 1) {

            fm.popBackStack()
            finish()
        } else {
            if (fm.backStackEntryCount >= 2) {
                fm.popBackStack()
            } else {
                super.onBackPressed()
                Animatoo.animateSpin(this)
            }
        }
    }

    /**
     * Hides the toolbar and its separator together; showToolbar restores both.
     */
    fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
        binding.toolbarSeperator.visibility = View.GONE
    }

    fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbarSeperator.visibility = View.VISIBLE
    }
}
