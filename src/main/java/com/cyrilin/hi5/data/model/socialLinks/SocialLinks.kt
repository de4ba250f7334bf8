/*
 * An ArrayList of SocialLinksItem whose overrides only call the ArrayList versions; contains,
 * indexOf and remove match items by data-class equality on all five fields.
 */
package com.cyrilin.hi5.data.model.socialLinks

class SocialLinks : java.util.ArrayList<SocialLinksItem>(){
    override fun contains(element: SocialLinksItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: SocialLinksItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SocialLinksItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SocialLinksItem): Boolean {
        return super.remove(element)
    }

}
