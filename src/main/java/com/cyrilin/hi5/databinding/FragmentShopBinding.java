/*
 * Binds the child views of the fragment_shop layout to typed final fields, so callers reach each
 * child without their own findViewById calls. A caller either inflates through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated view straight to bind.
 * bind looks up every listed id among the root's descendants in a fixed order. It stops at the
 * first id it cannot find and throws with that id's resource name. Only when every lookup succeeds
 * does it call the private constructor, which stores each view. An instance holds view references
 * and nothing else, and getRoot hands back the top LinearLayoutCompat.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * this concrete layout. The class is final and its constructor private, so instances come only
 * from bind, called directly or through inflate. Every field is final, is set once in the
 * constructor and is never reassigned afterwards.
 */
public final class FragmentShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot rather than as a public field. Its type comes from a
   * cast in bind, so the layout's top view must be a LinearLayoutCompat. Otherwise bind fails with
   * ClassCastException at its final constructor call, after every child lookup has already
   * succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under the id dots_indicator: the field name drops the underscore and capitalises the
   * next letter. dotsIndicator2 and dotsIndicatorRiva use ids already written in camel case, so
   * for those two the field and id read the same.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final DotsIndicator dotsIndicator2;

  /**
   * One of three DotsIndicator fields, whose suffixes match those of the three ViewPager2 fields
   * at the end of the list. Nothing in this class links any indicator to a pager, so any pairing
   * is made by the code that uses the binding.
   */
  @NonNull
  public final DotsIndicator dotsIndicatorRiva;

  /**
   * Looked up under header_see_all_supplier, while headerTitleSupplier below comes from
   * header_titleSupplier. Searching for the field name alone will not find either id in the
   * layout, and the reverse holds too.
   */
  @NonNull
  public final LocalizedTextView headerSeeAllSupplier;

  @NonNull
  public final LocalizedTextView headerTitleSupplier;

  /**
   * First of the AppCompatImageView fields. bind looks the fields up in the same order they are
   * declared here, and that order decides which id the error message names when several views are
   * absent at once.
   */
  @NonNull
  public final AppCompatImageView ivAppLogo;

  /**
   * ivBrowser1 to ivBrowser3 are three separate lookups with no shared array or container object.
   * Code that treats them as a list must build that list itself. Adding a fourth means a new
   * field, a new constructor parameter and assignment, a new lookup in bind, and a new argument in
   * bind's final call.
   */
  @NonNull
  public final AppCompatImageView ivBrowser1;

  @NonNull
  public final AppCompatImageView ivBrowser2;

  @NonNull
  public final AppCompatImageView ivBrowser3;

  @NonNull
  public final AppCompatImageView ivBrowserMore2;

  /**
   * Shares a name stem with lFmCartCount and tvCartCount, but each of the three is bound
   * independently. Nothing here checks that one sits inside another in the layout; only their
   * presence somewhere beneath the root is required.
   */
  @NonNull
  public final AppCompatImageView ivCart;

  /**
   * The CategoryLeading names cover numbered image views, text views and containers, plus type
   * containers, titles, a RecyclerView and a shimmer container. bind finds each by its own id, so
   * the grouping exists only in the names, and slot 2 of one kind has no link in code to slot 2 of
   * another.
   */
  @NonNull
  public final AppCompatImageView ivCategoryLeading1;

  @NonNull
  public final AppCompatImageView ivCategoryLeading2;

  @NonNull
  public final AppCompatImageView ivCategoryLeading3;

  /**
   * Bound together with the FrameLayout llEmpty. Lookups by id ignore visibility, so both must
   * exist in the layout even if they start hidden, and a hidden view still satisfies bind.
   */
  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivFavorite;

  /**
   * ivNewArrival1 to 3 share their digits with llNewArrival1 to 3, tvNewArrival1 to 3,
   * tvNewArrivalLabel1 to 3 and the NewArrival tvSkuDetails fields. Matching one slot's image with
   * that slot's texts is a convention of the callers; this class holds them as unrelated fields.
   */
  @NonNull
  public final AppCompatImageView ivNewArrival1;

  @NonNull
  public final AppCompatImageView ivNewArrival2;

  @NonNull
  public final AppCompatImageView ivNewArrival3;

  @NonNull
  public final AppCompatImageView ivNewArrivalMore2;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivPhone;

  /**
   * Same numbered pattern as the NewArrival fields, with tvProductForInterest1 to 3,
   * llProductForInterest1 to 3 and tvSkuDetails1ProductForInterest to 3 sharing the digits. Again
   * nothing here ties a digit across fields.
   */
  @NonNull
  public final AppCompatImageView ivProductForInterest1;

  @NonNull
  public final AppCompatImageView ivProductForInterest2;

  @NonNull
  public final AppCompatImageView ivProductForInterest3;

  /**
   * Typed FrameLayout, so only FrameLayout and View methods are reachable through it without a
   * cast. Its id is looked up exactly as the field is spelled, lFmCartCount.
   */
  @NonNull
  public final FrameLayout lFmCartCount;

  /**
   * Many fields share the ll prefix but differ in type. Most are LinearLayoutCompat, but llEmpty
   * is a FrameLayout and llSupplier a RelativeLayout. The shimmer ones are ShimmerFrameLayout, and
   * llViewType1, llViewType2 and llRivaViewType are NestedScrollView. Calls must go by the
   * declared type, not the prefix.
   */
  @NonNull
  public final LinearLayoutCompat llBrowserCategory;

  @NonNull
  public final LinearLayoutCompat llBrowserLayoutType;

  @NonNull
  public final LinearLayoutCompat llBrowserSeeAll2;

  @NonNull
  public final LinearLayoutCompat llBrowserThemeView3;

  @NonNull
  public final LinearLayoutCompat llBrowserView1;

  @NonNull
  public final LinearLayoutCompat llBrowserView2;

  @NonNull
  public final LinearLayoutCompat llBrowserView3;

  @NonNull
  public final LinearLayoutCompat llCategoryLeading;

  /**
   * One of several fields ending in Type, alongside llBrowserLayoutType, llNewArrivalType and
   * llProductForInterestType. They are plain LinearLayoutCompat references; showing or hiding them
   * is left to the code that uses the binding.
   */
  @NonNull
  public final LinearLayoutCompat llCategoryLeadingType;

  @NonNull
  public final LinearLayoutCompat llCategoryLeadingView1;

  @NonNull
  public final LinearLayoutCompat llCategoryLeadingView2;

  @NonNull
  public final LinearLayoutCompat llCategoryLeadingView3;

  @NonNull
  public final LinearLayoutCompat llCategoryLeadingViewType3;

  @NonNull
  public final FrameLayout llEmpty;

  /**
   * A ShimmerFrameLayout from the shimmer library. This class calls nothing on it, so whether its
   * animation runs depends on the layout's attributes or on calls made by the caller, not on
   * binding.
   */
  @NonNull
  public final ShimmerFrameLayout llFeatureShimmer;

  @NonNull
  public final LinearLayoutCompat llNewArrival;

  /**
   * The numbered LinearLayoutCompat containers are separate lookups. If the layout nests
   * ivNewArrival1 inside llNewArrival1, bind still finds both by searching the whole tree under
   * the root, not by walking from container to child.
   */
  @NonNull
  public final LinearLayoutCompat llNewArrival1;

  @NonNull
  public final LinearLayoutCompat llNewArrival2;

  @NonNull
  public final LinearLayoutCompat llNewArrival3;

  @NonNull
  public final LinearLayoutCompat llNewArrivalSeeAll2;

  @NonNull
  public final LinearLayoutCompat llNewArrivalType;

  @NonNull
  public final LinearLayoutCompat llNewArrivalViewType3;

  @NonNull
  public final LinearLayoutCompat llProductForInterest;

  @NonNull
  public final LinearLayoutCompat llProductForInterest1;

  @NonNull
  public final LinearLayoutCompat llProductForInterest2;

  @NonNull
  public final LinearLayoutCompat llProductForInterest3;

  @NonNull
  public final LinearLayoutCompat llProductForInterestType;

  @NonNull
  public final LinearLayoutCompat llProductForInterestView3;

  @NonNull
  public final ShimmerFrameLayout llRivaShimmerSlider;

  /**
   * One of three NestedScrollView fields. NestedScrollView accepts a single direct child. bind
   * does not look at that child, and any ids inside it are found by their own lookups under the
   * root like every other view.
   */
  @NonNull
  public final NestedScrollView llRivaViewType;

  @NonNull
  public final ShimmerFrameLayout llShimmerSlider2;

  /**
   * The only RelativeLayout field. A different layout class under the id llSupplier would make
   * bind throw ClassCastException at its lookup, unless that class extends RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llSupplier;

  /**
   * Paired by name with the ShimmerFrameLayout llTopBannerShimmer. Both are always bound, so
   * toggling between a placeholder and content is done by the caller on these two references.
   */
  @NonNull
  public final LinearLayoutCompat llTopBanner;

  @NonNull
  public final ShimmerFrameLayout llTopBannerShimmer;

  @NonNull
  public final NestedScrollView llViewType1;

  @NonNull
  public final NestedScrollView llViewType2;

  /**
   * rvBanner1 to rvBanner3, like every rv field, are RecyclerView references on which bind sets
   * nothing, such as an adapter. Any such setup is left to the code holding the binding.
   */
  @NonNull
  public final RecyclerView rvBanner1;

  @NonNull
  public final RecyclerView rvBanner2;

  @NonNull
  public final RecyclerView rvBanner3;

  /**
   * There are rvBeTheFirstGrab2 and rvBeTheFirstGrab3 but no field numbered 1. The related text
   * views are tvBeTheFirstToGrabit, tvBeTheFirstToGrabIt2 and tvBeTheFirstToGrabIt3. The
   * capitalisation is part of each id, so references must match it exactly.
   */
  @NonNull
  public final RecyclerView rvBeTheFirstGrab2;

  @NonNull
  public final RecyclerView rvBeTheFirstGrab3;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final RecyclerView rvBrowserCategory;

  @NonNull
  public final RecyclerView rvCategoryLeading;

  @NonNull
  public final RecyclerView rvFeatureProduct;

  @NonNull
  public final RecyclerView rvNewArrival;

  @NonNull
  public final RecyclerView rvProductForInterest;

  @NonNull
  public final RecyclerView rvRivaProduct;

  @NonNull
  public final RecyclerView rvSupplier;

  /**
   * Found under search_bar. The field type is LocalizedTextView, so whatever that class offers is
   * all this field exposes without a further cast.
   */
  @NonNull
  public final LocalizedTextView searchBar;

  @NonNull
  public final ShimmerFrameLayout shimmerRivaProduct;

  /**
   * Found under shimmer_view_container. The four fields that follow keep that stem and append a
   * camel-case part, so the id shimmer_view_containerNewArrival becomes the field
   * shimmerViewContainerNewArrival.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerCategoryLeading;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerNewArrival;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerProductForInterest;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerSupplier;

  /**
   * Typed as RecyclerView, not ViewPager2, whatever its name suggests. bind requires the view
   * under the id singlePostViewPager to be a RecyclerView or subclass.
   */
  @NonNull
  public final RecyclerView singlePostViewPager;

  @NonNull
  public final LocalizedTextView tvBeTheFirstToGrabIt2;

  @NonNull
  public final LocalizedTextView tvBeTheFirstToGrabIt3;

  @NonNull
  public final LocalizedTextView tvBeTheFirstToGrabit;

  @NonNull
  public final LocalizedTextView tvBrowser1;

  @NonNull
  public final LocalizedTextView tvBrowser2;

  @NonNull
  public final LocalizedTextView tvBrowser3;

  @NonNull
  public final LocalizedTextView tvBrowserSeeAll;

  /**
   * Named exactly after the id tvBrowserSellAll2, while the first browser set uses
   * tvBrowserSeeAll. bind looks both up as spelled, so the layout ids must match these spellings
   * letter for letter.
   */
  @NonNull
  public final LocalizedTextView tvBrowserSellAll2;

  @NonNull
  public final LocalizedTextView tvBrowserTitle;

  @NonNull
  public final LocalizedTextView tvBrowserTitle2;

  @NonNull
  public final LocalizedTextView tvCartCount;

  @NonNull
  public final LocalizedTextView tvCategoryLeading1;

  @NonNull
  public final LocalizedTextView tvCategoryLeading2;

  @NonNull
  public final LocalizedTextView tvCategoryLeading3;

  @NonNull
  public final LocalizedTextView tvCategoryLeadingTitle;

  @NonNull
  public final LocalizedTextView tvCategoryLeadingTitle2;

  @NonNull
  public final LocalizedTextView tvNewArrival1;

  @NonNull
  public final LocalizedTextView tvNewArrival2;

  @NonNull
  public final LocalizedTextView tvNewArrival3;

  /**
   * tvNewArrivalLabel1 to 3 and tvProductLabel1 to 3 are distinct text views from the numbered
   * title text views. A label and a title for the same slot are separate fields with separate ids.
   */
  @NonNull
  public final LocalizedTextView tvNewArrivalLabel1;

  @NonNull
  public final LocalizedTextView tvNewArrivalLabel2;

  @NonNull
  public final LocalizedTextView tvNewArrivalLabel3;

  @NonNull
  public final LocalizedTextView tvNewArrivalSeeAll;

  @NonNull
  public final LocalizedTextView tvNewArrivalSellAll2;

  @NonNull
  public final LocalizedTextView tvNewArrivalTitle;

  @NonNull
  public final LocalizedTextView tvNewArrivalTitle2;

  @NonNull
  public final LocalizedTextView tvProductForInterest1;

  @NonNull
  public final LocalizedTextView tvProductForInterest2;

  @NonNull
  public final LocalizedTextView tvProductForInterest3;

  @NonNull
  public final LocalizedTextView tvProductForInterestTitle;

  @NonNull
  public final LocalizedTextView tvProductForInterestTitle2;

  @NonNull
  public final LocalizedTextView tvProductLabel1;

  @NonNull
  public final LocalizedTextView tvProductLabel2;

  @NonNull
  public final LocalizedTextView tvProductLabel3;

  @NonNull
  public final LocalizedTextView tvProductOutStock1;

  @NonNull
  public final LocalizedTextView tvProductOutStock2;

  @NonNull
  public final LocalizedTextView tvProductOutStock3;

  /**
   * Six tvSkuDetails fields pair a digit with a section suffix: three end in NewArrival and three
   * in ProductForInterest. They are declared alphabetically, so the two sections interleave rather
   * than sitting in two blocks.
   */
  @NonNull
  public final LocalizedTextView tvSkuDetails1NewArrival;

  @NonNull
  public final LocalizedTextView tvSkuDetails1ProductForInterest;

  @NonNull
  public final LocalizedTextView tvSkuDetails2NewArrival;

  @NonNull
  public final LocalizedTextView tvSkuDetails2ProductForInterest;

  @NonNull
  public final LocalizedTextView tvSkuDetails3NewArrival;

  @NonNull
  public final LocalizedTextView tvSkuDetails3ProductForInterest;

  /**
   * Three ViewPager2 fields close the list. As with every field, bind passes them to the
   * constructor in declaration order.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ViewPager2 viewPagerRiva;

  /**
   * Private, so only bind can create an instance. It copies each argument into the field of the
   * same name and checks nothing, relying on bind having rejected every absent view. Parameters
   * follow field order, and many adjacent ones share a type, such as the three DotsIndicator or
   * the long runs of LocalizedTextView. Swapping two of those in bind's call would still compile
   * and would bind a field to the wrong view.
   */
  private FragmentShopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull DotsIndicator dotsIndicator2,
      @NonNull DotsIndicator dotsIndicatorRiva, @NonNull LocalizedTextView headerSeeAllSupplier,
      @NonNull LocalizedTextView headerTitleSupplier, @NonNull AppCompatImageView ivAppLogo,
      @NonNull AppCompatImageView ivBrowser1, @NonNull AppCompatImageView ivBrowser2,
      @NonNull AppCompatImageView ivBrowser3, @NonNull AppCompatImageView ivBrowserMore2,
      @NonNull AppCompatImageView ivCart, @NonNull AppCompatImageView ivCategoryLeading1,
      @NonNull AppCompatImageView ivCategoryLeading2, @NonNull AppCompatImageView ivCategoryLeading3,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatImageView ivFavorite,
      @NonNull AppCompatImageView ivNewArrival1, @NonNull AppCompatImageView ivNewArrival2,
      @NonNull AppCompatImageView ivNewArrival3, @NonNull AppCompatImageView ivNewArrivalMore2,
      @NonNull AppCompatImageView ivNotification, @NonNull AppCompatImageView ivPhone,
      @NonNull AppCompatImageView ivProductForInterest1,
      @NonNull AppCompatImageView ivProductForInterest2,
      @NonNull AppCompatImageView ivProductForInterest3, @NonNull FrameLayout lFmCartCount,
      @NonNull LinearLayoutCompat llBrowserCategory,
      @NonNull LinearLayoutCompat llBrowserLayoutType,
      @NonNull LinearLayoutCompat llBrowserSeeAll2,
      @NonNull LinearLayoutCompat llBrowserThemeView3,
      @NonNull LinearLayoutCompat llBrowserView1, @NonNull LinearLayoutCompat llBrowserView2,
      @NonNull LinearLayoutCompat llBrowserView3, @NonNull LinearLayoutCompat llCategoryLeading,
      @NonNull LinearLayoutCompat llCategoryLeadingType,
      @NonNull LinearLayoutCompat llCategoryLeadingView1,
      @NonNull LinearLayoutCompat llCategoryLeadingView2,
      @NonNull LinearLayoutCompat llCategoryLeadingView3,
      @NonNull LinearLayoutCompat llCategoryLeadingViewType3, @NonNull FrameLayout llEmpty,
      @NonNull ShimmerFrameLayout llFeatureShimmer, @NonNull LinearLayoutCompat llNewArrival,
      @NonNull LinearLayoutCompat llNewArrival1, @NonNull LinearLayoutCompat llNewArrival2,
      @NonNull LinearLayoutCompat llNewArrival3,
      @NonNull LinearLayoutCompat llNewArrivalSeeAll2,
      @NonNull LinearLayoutCompat llNewArrivalType,
      @NonNull LinearLayoutCompat llNewArrivalViewType3,
      @NonNull LinearLayoutCompat llProductForInterest,
      @NonNull LinearLayoutCompat llProductForInterest1,
      @NonNull LinearLayoutCompat llProductForInterest2,
      @NonNull LinearLayoutCompat llProductForInterest3,
      @NonNull LinearLayoutCompat llProductForInterestType,
      @NonNull LinearLayoutCompat llProductForInterestView3,
      @NonNull ShimmerFrameLayout llRivaShimmerSlider, @NonNull NestedScrollView llRivaViewType,
      @NonNull ShimmerFrameLayout llShimmerSlider2, @NonNull RelativeLayout llSupplier,
      @NonNull LinearLayoutCompat llTopBanner, @NonNull ShimmerFrameLayout llTopBannerShimmer,
      @NonNull NestedScrollView llViewType1, @NonNull NestedScrollView llViewType2,
      @NonNull RecyclerView rvBanner1, @NonNull RecyclerView rvBanner2,
      @NonNull RecyclerView rvBanner3, @NonNull RecyclerView rvBeTheFirstGrab2,
      @NonNull RecyclerView rvBeTheFirstGrab3, @NonNull RecyclerView rvBrands,
      @NonNull RecyclerView rvBrowserCategory, @NonNull RecyclerView rvCategoryLeading,
      @NonNull RecyclerView rvFeatureProduct, @NonNull RecyclerView rvNewArrival,
      @NonNull RecyclerView rvProductForInterest, @NonNull RecyclerView rvRivaProduct,
      @NonNull RecyclerView rvSupplier, @NonNull LocalizedTextView searchBar,
      @NonNull ShimmerFrameLayout shimmerRivaProduct,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainerCategoryLeading,
      @NonNull ShimmerFrameLayout shimmerViewContainerNewArrival,
      @NonNull ShimmerFrameLayout shimmerViewContainerProductForInterest,
      @NonNull ShimmerFrameLayout shimmerViewContainerSupplier,
      @NonNull RecyclerView singlePostViewPager,
      @NonNull LocalizedTextView tvBeTheFirstToGrabIt2,
      @NonNull LocalizedTextView tvBeTheFirstToGrabIt3,
      @NonNull LocalizedTextView tvBeTheFirstToGrabit, @NonNull LocalizedTextView tvBrowser1,
      @NonNull LocalizedTextView tvBrowser2, @NonNull LocalizedTextView tvBrowser3,
      @NonNull LocalizedTextView tvBrowserSeeAll, @NonNull LocalizedTextView tvBrowserSellAll2,
      @NonNull LocalizedTextView tvBrowserTitle, @NonNull LocalizedTextView tvBrowserTitle2,
      @NonNull LocalizedTextView tvCartCount, @NonNull LocalizedTextView tvCategoryLeading1,
      @NonNull LocalizedTextView tvCategoryLeading2, @NonNull LocalizedTextView tvCategoryLeading3,
      @NonNull LocalizedTextView tvCategoryLeadingTitle,
      @NonNull LocalizedTextView tvCategoryLeadingTitle2, @NonNull LocalizedTextView tvNewArrival1,
      @NonNull LocalizedTextView tvNewArrival2, @NonNull LocalizedTextView tvNewArrival3,
      @NonNull LocalizedTextView tvNewArrivalLabel1, @NonNull LocalizedTextView tvNewArrivalLabel2,
      @NonNull LocalizedTextView tvNewArrivalLabel3, @NonNull LocalizedTextView tvNewArrivalSeeAll,
      @NonNull LocalizedTextView tvNewArrivalSellAll2, @NonNull LocalizedTextView tvNewArrivalTitle,
      @NonNull LocalizedTextView tvNewArrivalTitle2,
      @NonNull LocalizedTextView tvProductForInterest1,
      @NonNull LocalizedTextView tvProductForInterest2,
      @NonNull LocalizedTextView tvProductForInterest3,
      @NonNull LocalizedTextView tvProductForInterestTitle,
      @NonNull LocalizedTextView tvProductForInterestTitle2,
      @NonNull LocalizedTextView tvProductLabel1, @NonNull LocalizedTextView tvProductLabel2,
      @NonNull LocalizedTextView tvProductLabel3, @NonNull LocalizedTextView tvProductOutStock1,
      @NonNull LocalizedTextView tvProductOutStock2, @NonNull LocalizedTextView tvProductOutStock3,
      @NonNull LocalizedTextView tvSkuDetails1NewArrival,
      @NonNull LocalizedTextView tvSkuDetails1ProductForInterest,
      @NonNull LocalizedTextView tvSkuDetails2NewArrival,
      @NonNull LocalizedTextView tvSkuDetails2ProductForInterest,
      @NonNull LocalizedTextView tvSkuDetails3NewArrival,
      @NonNull LocalizedTextView tvSkuDetails3ProductForInterest, @NonNull ViewPager2 viewPager,
      @NonNull ViewPager2 viewPager2, @NonNull ViewPager2 viewPagerRiva) {
    // The @NonNull marks are annotations only and add no runtime check, so a null passed here
    // would simply be stored. bind is what guarantees non-null values.
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.dotsIndicator2 = dotsIndicator2;
    this.dotsIndicatorRiva = dotsIndicatorRiva;
    this.headerSeeAllSupplier = headerSeeAllSupplier;
    this.headerTitleSupplier = headerTitleSupplier;
    this.ivAppLogo = ivAppLogo;
    this.ivBrowser1 = ivBrowser1;
    this.ivBrowser2 = ivBrowser2;
    this.ivBrowser3 = ivBrowser3;
    this.ivBrowserMore2 = ivBrowserMore2;
    this.ivCart = ivCart;
    this.ivCategoryLeading1 = ivCategoryLeading1;
    this.ivCategoryLeading2 = ivCategoryLeading2;
    this.ivCategoryLeading3 = ivCategoryLeading3;
    this.ivEmpty = ivEmpty;
    this.ivFavorite = ivFavorite;
    this.ivNewArrival1 = ivNewArrival1;
    this.ivNewArrival2 = ivNewArrival2;
    this.ivNewArrival3 = ivNewArrival3;
    this.ivNewArrivalMore2 = ivNewArrivalMore2;
    this.ivNotification = ivNotification;
    this.ivPhone = ivPhone;
    this.ivProductForInterest1 = ivProductForInterest1;
    this.ivProductForInterest2 = ivProductForInterest2;
    this.ivProductForInterest3 = ivProductForInterest3;
    this.lFmCartCount = lFmCartCount;
    this.llBrowserCategory = llBrowserCategory;
    this.llBrowserLayoutType = llBrowserLayoutType;
    this.llBrowserSeeAll2 = llBrowserSeeAll2;
    this.llBrowserThemeView3 = llBrowserThemeView3;
    this.llBrowserView1 = llBrowserView1;
    this.llBrowserView2 = llBrowserView2;
    this.llBrowserView3 = llBrowserView3;
    this.llCategoryLeading = llCategoryLeading;
    this.llCategoryLeadingType = llCategoryLeadingType;
    this.llCategoryLeadingView1 = llCategoryLeadingView1;
    this.llCategoryLeadingView2 = llCategoryLeadingView2;
    this.llCategoryLeadingView3 = llCategoryLeadingView3;
    this.llCategoryLeadingViewType3 = llCategoryLeadingViewType3;
    this.llEmpty = llEmpty;
    this.llFeatureShimmer = llFeatureShimmer;
    this.llNewArrival = llNewArrival;
    this.llNewArrival1 = llNewArrival1;
    this.llNewArrival2 = llNewArrival2;
    this.llNewArrival3 = llNewArrival3;
    this.llNewArrivalSeeAll2 = llNewArrivalSeeAll2;
    this.llNewArrivalType = llNewArrivalType;
    this.llNewArrivalViewType3 = llNewArrivalViewType3;
    this.llProductForInterest = llProductForInterest;
    this.llProductForInterest1 = llProductForInterest1;
    this.llProductForInterest2 = llProductForInterest2;
    this.llProductForInterest3 = llProductForInterest3;
    this.llProductForInterestType = llProductForInterestType;
    this.llProductForInterestView3 = llProductForInterestView3;
    this.llRivaShimmerSlider = llRivaShimmerSlider;
    this.llRivaViewType = llRivaViewType;
    this.llShimmerSlider2 = llShimmerSlider2;
    this.llSupplier = llSupplier;
    this.llTopBanner = llTopBanner;
    this.llTopBannerShimmer = llTopBannerShimmer;
    this.llViewType1 = llViewType1;
    this.llViewType2 = llViewType2;
    this.rvBanner1 = rvBanner1;
    this.rvBanner2 = rvBanner2;
    this.rvBanner3 = rvBanner3;
    this.rvBeTheFirstGrab2 = rvBeTheFirstGrab2;
    this.rvBeTheFirstGrab3 = rvBeTheFirstGrab3;
    this.rvBrands = rvBrands;
    this.rvBrowserCategory = rvBrowserCategory;
    this.rvCategoryLeading = rvCategoryLeading;
    this.rvFeatureProduct = rvFeatureProduct;
    this.rvNewArrival = rvNewArrival;
    this.rvProductForInterest = rvProductForInterest;
    this.rvRivaProduct = rvRivaProduct;
    this.rvSupplier = rvSupplier;
    this.searchBar = searchBar;
    this.shimmerRivaProduct = shimmerRivaProduct;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainerCategoryLeading = shimmerViewContainerCategoryLeading;
    this.shimmerViewContainerNewArrival = shimmerViewContainerNewArrival;
    this.shimmerViewContainerProductForInterest = shimmerViewContainerProductForInterest;
    this.shimmerViewContainerSupplier = shimmerViewContainerSupplier;
    this.singlePostViewPager = singlePostViewPager;
    this.tvBeTheFirstToGrabIt2 = tvBeTheFirstToGrabIt2;
    this.tvBeTheFirstToGrabIt3 = tvBeTheFirstToGrabIt3;
    this.tvBeTheFirstToGrabit = tvBeTheFirstToGrabit;
    this.tvBrowser1 = tvBrowser1;
    this.tvBrowser2 = tvBrowser2;
    this.tvBrowser3 = tvBrowser3;
    this.tvBrowserSeeAll = tvBrowserSeeAll;
    this.tvBrowserSellAll2 = tvBrowserSellAll2;
    this.tvBrowserTitle = tvBrowserTitle;
    this.tvBrowserTitle2 = tvBrowserTitle2;
    this.tvCartCount = tvCartCount;
    this.tvCategoryLeading1 = tvCategoryLeading1;
    this.tvCategoryLeading2 = tvCategoryLeading2;
    this.tvCategoryLeading3 = tvCategoryLeading3;
    this.tvCategoryLeadingTitle = tvCategoryLeadingTitle;
    this.tvCategoryLeadingTitle2 = tvCategoryLeadingTitle2;
    this.tvNewArrival1 = tvNewArrival1;
    this.tvNewArrival2 = tvNewArrival2;
    this.tvNewArrival3 = tvNewArrival3;
    this.tvNewArrivalLabel1 = tvNewArrivalLabel1;
    this.tvNewArrivalLabel2 = tvNewArrivalLabel2;
    this.tvNewArrivalLabel3 = tvNewArrivalLabel3;
    this.tvNewArrivalSeeAll = tvNewArrivalSeeAll;
    this.tvNewArrivalSellAll2 = tvNewArrivalSellAll2;
    this.tvNewArrivalTitle = tvNewArrivalTitle;
    this.tvNewArrivalTitle2 = tvNewArrivalTitle2;
    this.tvProductForInterest1 = tvProductForInterest1;
    this.tvProductForInterest2 = tvProductForInterest2;
    this.tvProductForInterest3 = tvProductForInterest3;
    this.tvProductForInterestTitle = tvProductForInterestTitle;
    this.tvProductForInterestTitle2 = tvProductForInterestTitle2;
    this.tvProductLabel1 = tvProductLabel1;
    this.tvProductLabel2 = tvProductLabel2;
    this.tvProductLabel3 = tvProductLabel3;
    this.tvProductOutStock1 = tvProductOutStock1;
    this.tvProductOutStock2 = tvProductOutStock2;
    this.tvProductOutStock3 = tvProductOutStock3;
    this.tvSkuDetails1NewArrival = tvSkuDetails1NewArrival;
    this.tvSkuDetails1ProductForInterest = tvSkuDetails1ProductForInterest;
    this.tvSkuDetails2NewArrival = tvSkuDetails2NewArrival;
    this.tvSkuDetails2ProductForInterest = tvSkuDetails2ProductForInterest;
    this.tvSkuDetails3NewArrival = tvSkuDetails3NewArrival;
    this.tvSkuDetails3ProductForInterest = tvSkuDetails3ProductForInterest;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
    this.viewPagerRiva = viewPagerRiva;
  }

  /**
   * Returns the same LinearLayoutCompat on every call. The return type narrows ViewBinding's View,
   * so callers get the concrete class without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup to build layout params from, so
    // layout_width, layout_height and other layout_ attributes on the layout's top view are not
    // applied. Use the three-argument form with a parent when they must take effect.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent only when attachToParent is true, then binds.
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly and
   * a null parent would throw NullPointerException there.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. With true, LayoutInflater returns the parent
    // instead of the new view, and bind would then search and cast the wrong root. Passing parent
    // still lets the inflater build layout params for the top view from parent's type.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      // Adds the view as the last child of parent, keeping the layout params the inflater gave it.
      parent.addView(root);
    }
    // Binding happens after the add, so an absent id throws once the view is already in parent.
    // The caller then has an attached view but no binding.
    return bind(root);
  }

  /**
   * Works on any already inflated view, as long as it is a LinearLayoutCompat and has every listed
   * id among its descendants. An absent id throws NullPointerException naming the first one not
   * found. A view of the wrong class under a listed id throws ClassCastException at that lookup
   * instead.
   */
  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // Every failed lookup jumps to the code after this block, while the success path leaves by the
    // return inside it. The block's last statement returns, so control never falls off its end
    // into the throw.
    missingId: {
      // id is overwritten before each lookup and never reset. When control reaches the throw, it
      // still holds the id of the lookup that failed. For example, after ivCart fails it holds the
      // ivCart id, and no later id was tried.
      id = R.id.dots_indicator;
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // The result is cast to the variable's type on assignment, so a view of another class under
      // the id fails right here with ClassCastException, not as null.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // Unlike the previous id, this one has no underscore, so the id and the local variable read
      // the same.
      id = R.id.dotsIndicator2;
      DotsIndicator dotsIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator2 == null) {
        break missingId;
      }

      id = R.id.dotsIndicatorRiva;
      DotsIndicator dotsIndicatorRiva = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorRiva == null) {
        break missingId;
      }

      // The id keeps its underscores while the local uses camel case; the value found is the same
      // whichever name the code uses.
      id = R.id.header_see_all_supplier;
      LocalizedTextView headerSeeAllSupplier = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAllSupplier == null) {
        break missingId;
      }

      id = R.id.header_titleSupplier;
      LocalizedTextView headerTitleSupplier = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleSupplier == null) {
        break missingId;
      }

      // From here the image lookups run in the same order as their fields. Each failure reports
      // only its own id, and none of the later lookups run.
      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivBrowser1;
      AppCompatImageView ivBrowser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowser1 == null) {
        break missingId;
      }

      id = R.id.ivBrowser2;
      AppCompatImageView ivBrowser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowser2 == null) {
        break missingId;
      }

      id = R.id.ivBrowser3;
      AppCompatImageView ivBrowser3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowser3 == null) {
        break missingId;
      }

      id = R.id.ivBrowserMore2;
      AppCompatImageView ivBrowserMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowserMore2 == null) {
        break missingId;
      }

      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivCategoryLeading1;
      AppCompatImageView ivCategoryLeading1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLeading1 == null) {
        break missingId;
      }

      id = R.id.ivCategoryLeading2;
      AppCompatImageView ivCategoryLeading2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLeading2 == null) {
        break missingId;
      }

      id = R.id.ivCategoryLeading3;
      AppCompatImageView ivCategoryLeading3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLeading3 == null) {
        break missingId;
      }

      // A view that starts gone or invisible in the layout still has to be present for this lookup
      // to succeed.
      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivNewArrival1;
      AppCompatImageView ivNewArrival1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewArrival1 == null) {
        break missingId;
      }

      id = R.id.ivNewArrival2;
      AppCompatImageView ivNewArrival2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewArrival2 == null) {
        break missingId;
      }

      id = R.id.ivNewArrival3;
      AppCompatImageView ivNewArrival3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewArrival3 == null) {
        break missingId;
      }

      id = R.id.ivNewArrivalMore2;
      AppCompatImageView ivNewArrivalMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewArrivalMore2 == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivProductForInterest1;
      AppCompatImageView ivProductForInterest1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductForInterest1 == null) {
        break missingId;
      }

      id = R.id.ivProductForInterest2;
      AppCompatImageView ivProductForInterest2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductForInterest2 == null) {
        break missingId;
      }

      id = R.id.ivProductForInterest3;
      AppCompatImageView ivProductForInterest3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductForInterest3 == null) {
        break missingId;
      }

      // Expects a FrameLayout. If the layout put this id on a class that is not a FrameLayout or
      // subclass, the cast on this line throws.
      id = R.id.lFmCartCount;
      FrameLayout lFmCartCount = ViewBindings.findChildViewById(rootView, id);
      if (lFmCartCount == null) {
        break missingId;
      }

      id = R.id.llBrowserCategory;
      LinearLayoutCompat llBrowserCategory = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserCategory == null) {
        break missingId;
      }

      id = R.id.llBrowserLayoutType;
      LinearLayoutCompat llBrowserLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserLayoutType == null) {
        break missingId;
      }

      id = R.id.llBrowserSeeAll2;
      LinearLayoutCompat llBrowserSeeAll2 = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserSeeAll2 == null) {
        break missingId;
      }

      id = R.id.llBrowserThemeView3;
      LinearLayoutCompat llBrowserThemeView3 = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserThemeView3 == null) {
        break missingId;
      }

      id = R.id.llBrowserView1;
      LinearLayoutCompat llBrowserView1 = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserView1 == null) {
        break missingId;
      }

      id = R.id.llBrowserView2;
      LinearLayoutCompat llBrowserView2 = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserView2 == null) {
        break missingId;
      }

      id = R.id.llBrowserView3;
      LinearLayoutCompat llBrowserView3 = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserView3 == null) {
        break missingId;
      }

      id = R.id.llCategoryLeading;
      LinearLayoutCompat llCategoryLeading = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryLeading == null) {
        break missingId;
      }

      id = R.id.llCategoryLeadingType;
      LinearLayoutCompat llCategoryLeadingType = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryLeadingType == null) {
        break missingId;
      }

      id = R.id.llCategoryLeadingView1;
      LinearLayoutCompat llCategoryLeadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryLeadingView1 == null) {
        break missingId;
      }

      id = R.id.llCategoryLeadingView2;
      LinearLayoutCompat llCategoryLeadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryLeadingView2 == null) {
        break missingId;
      }

      id = R.id.llCategoryLeadingView3;
      LinearLayoutCompat llCategoryLeadingView3 = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryLeadingView3 == null) {
        break missingId;
      }

      id = R.id.llCategoryLeadingViewType3;
      LinearLayoutCompat llCategoryLeadingViewType3 = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryLeadingViewType3 == null) {
        break missingId;
      }

      // Despite the ll prefix shared with many LinearLayoutCompat fields, this lookup expects a
      // FrameLayout.
      id = R.id.llEmpty;
      FrameLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // ShimmerFrameLayout extends FrameLayout in the shimmer library, so this lookup needs that
      // class or a subclass; a plain FrameLayout under the id would fail the cast.
      id = R.id.llFeatureShimmer;
      ShimmerFrameLayout llFeatureShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llFeatureShimmer == null) {
        break missingId;
      }

      id = R.id.llNewArrival;
      LinearLayoutCompat llNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (llNewArrival == null) {
        break missingId;
      }

      id = R.id.llNewArrival1;
      LinearLayoutCompat llNewArrival1 = ViewBindings.findChildViewById(rootView, id);
      if (llNewArrival1 == null) {
        break missingId;
      }

      id = R.id.llNewArrival2;
      LinearLayoutCompat llNewArrival2 = ViewBindings.findChildViewById(rootView, id);
      if (llNewArrival2 == null) {
        break missingId;
      }

      id = R.id.llNewArrival3;
      LinearLayoutCompat llNewArrival3 = ViewBindings.findChildViewById(rootView, id);
      if (llNewArrival3 == null) {
        break missingId;
      }

      id = R.id.llNewArrivalSeeAll2;
      LinearLayoutCompat llNewArrivalSeeAll2 = ViewBindings.findChildViewById(rootView, id);
      if (llNewArrivalSeeAll2 == null) {
        break missingId;
      }

      id = R.id.llNewArrivalType;
      LinearLayoutCompat llNewArrivalType = ViewBindings.findChildViewById(rootView, id);
      if (llNewArrivalType == null) {
        break missingId;
      }

      id = R.id.llNewArrivalViewType3;
      LinearLayoutCompat llNewArrivalViewType3 = ViewBindings.findChildViewById(rootView, id);
      if (llNewArrivalViewType3 == null) {
        break missingId;
      }

      id = R.id.llProductForInterest;
      LinearLayoutCompat llProductForInterest = ViewBindings.findChildViewById(rootView, id);
      if (llProductForInterest == null) {
        break missingId;
      }

      id = R.id.llProductForInterest1;
      LinearLayoutCompat llProductForInterest1 = ViewBindings.findChildViewById(rootView, id);
      if (llProductForInterest1 == null) {
        break missingId;
      }

      id = R.id.llProductForInterest2;
      LinearLayoutCompat llProductForInterest2 = ViewBindings.findChildViewById(rootView, id);
      if (llProductForInterest2 == null) {
        break missingId;
      }

      id = R.id.llProductForInterest3;
      LinearLayoutCompat llProductForInterest3 = ViewBindings.findChildViewById(rootView, id);
      if (llProductForInterest3 == null) {
        break missingId;
      }

      id = R.id.llProductForInterestType;
      LinearLayoutCompat llProductForInterestType = ViewBindings.findChildViewById(rootView, id);
      if (llProductForInterestType == null) {
        break missingId;
      }

      id = R.id.llProductForInterestView3;
      LinearLayoutCompat llProductForInterestView3 = ViewBindings.findChildViewById(rootView, id);
      if (llProductForInterestView3 == null) {
        break missingId;
      }

      id = R.id.llRivaShimmerSlider;
      ShimmerFrameLayout llRivaShimmerSlider = ViewBindings.findChildViewById(rootView, id);
      if (llRivaShimmerSlider == null) {
        break missingId;
      }

      // The first of three NestedScrollView lookups. If an id appeared twice under the root, the
      // search would return the first match in traversal order, and the other copy would not be
      // reachable through this class.
      id = R.id.llRivaViewType;
      NestedScrollView llRivaViewType = ViewBindings.findChildViewById(rootView, id);
      if (llRivaViewType == null) {
        break missingId;
      }

      id = R.id.llShimmerSlider2;
      ShimmerFrameLayout llShimmerSlider2 = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerSlider2 == null) {
        break missingId;
      }

      // The only RelativeLayout lookup. Its children, if any carry listed ids, are found by their
      // own lookups below.
      id = R.id.llSupplier;
      RelativeLayout llSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llSupplier == null) {
        break missingId;
      }

      id = R.id.llTopBanner;
      LinearLayoutCompat llTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTopBanner == null) {
        break missingId;
      }

      id = R.id.llTopBannerShimmer;
      ShimmerFrameLayout llTopBannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llTopBannerShimmer == null) {
        break missingId;
      }

      id = R.id.llViewType1;
      NestedScrollView llViewType1 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType1 == null) {
        break missingId;
      }

      id = R.id.llViewType2;
      NestedScrollView llViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType2 == null) {
        break missingId;
      }

      id = R.id.rvBanner1;
      RecyclerView rvBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner1 == null) {
        break missingId;
      }

      id = R.id.rvBanner2;
      RecyclerView rvBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner2 == null) {
        break missingId;
      }

      id = R.id.rvBanner3;
      RecyclerView rvBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner3 == null) {
        break missingId;
      }

      id = R.id.rvBeTheFirstGrab2;
      RecyclerView rvBeTheFirstGrab2 = ViewBindings.findChildViewById(rootView, id);
      if (rvBeTheFirstGrab2 == null) {
        break missingId;
      }

      id = R.id.rvBeTheFirstGrab3;
      RecyclerView rvBeTheFirstGrab3 = ViewBindings.findChildViewById(rootView, id);
      if (rvBeTheFirstGrab3 == null) {
        break missingId;
      }

      id = R.id.rvBrands;
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.rvBrowserCategory;
      RecyclerView rvBrowserCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowserCategory == null) {
        break missingId;
      }

      id = R.id.rvCategoryLeading;
      RecyclerView rvCategoryLeading = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryLeading == null) {
        break missingId;
      }

      id = R.id.rvFeatureProduct;
      RecyclerView rvFeatureProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureProduct == null) {
        break missingId;
      }

      id = R.id.rvNewArrival;
      RecyclerView rvNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (rvNewArrival == null) {
        break missingId;
      }

      id = R.id.rvProductForInterest;
      RecyclerView rvProductForInterest = ViewBindings.findChildViewById(rootView, id);
      if (rvProductForInterest == null) {
        break missingId;
      }

      id = R.id.rvRivaProduct;
      RecyclerView rvRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvRivaProduct == null) {
        break missingId;
      }

      id = R.id.rvSupplier;
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      // The id search_bar becomes the local searchBar by dropping the underscore and capitalising
      // the next letter.
      id = R.id.search_bar;
      LocalizedTextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.shimmerRivaProduct;
      ShimmerFrameLayout shimmerRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRivaProduct == null) {
        break missingId;
      }

      // The four shimmer lookups after this one append a camel-case suffix to the same underscore
      // stem.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_containerCategoryLeading;
      ShimmerFrameLayout shimmerViewContainerCategoryLeading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerCategoryLeading == null) {
        break missingId;
      }

      id = R.id.shimmer_view_containerNewArrival;
      ShimmerFrameLayout shimmerViewContainerNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerNewArrival == null) {
        break missingId;
      }

      id = R.id.shimmer_view_containerProductForInterest;
      ShimmerFrameLayout shimmerViewContainerProductForInterest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerProductForInterest == null) {
        break missingId;
      }

      id = R.id.shimmer_view_containerSupplier;
      ShimmerFrameLayout shimmerViewContainerSupplier = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerSupplier == null) {
        break missingId;
      }

      // Expects a RecyclerView whatever the id says; a ViewPager2 under this id would fail the
      // cast, since ViewPager2 does not extend RecyclerView.
      id = R.id.singlePostViewPager;
      RecyclerView singlePostViewPager = ViewBindings.findChildViewById(rootView, id);
      if (singlePostViewPager == null) {
        break missingId;
      }

      id = R.id.tvBeTheFirstToGrabIt2;
      LocalizedTextView tvBeTheFirstToGrabIt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeTheFirstToGrabIt2 == null) {
        break missingId;
      }

      id = R.id.tvBeTheFirstToGrabIt3;
      LocalizedTextView tvBeTheFirstToGrabIt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeTheFirstToGrabIt3 == null) {
        break missingId;
      }

      id = R.id.tvBeTheFirstToGrabit;
      LocalizedTextView tvBeTheFirstToGrabit = ViewBindings.findChildViewById(rootView, id);
      if (tvBeTheFirstToGrabit == null) {
        break missingId;
      }

      id = R.id.tvBrowser1;
      LocalizedTextView tvBrowser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser1 == null) {
        break missingId;
      }

      id = R.id.tvBrowser2;
      LocalizedTextView tvBrowser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser2 == null) {
        break missingId;
      }

      id = R.id.tvBrowser3;
      LocalizedTextView tvBrowser3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser3 == null) {
        break missingId;
      }

      id = R.id.tvBrowserSeeAll;
      LocalizedTextView tvBrowserSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserSeeAll == null) {
        break missingId;
      }

      // Looked up by the exact spelling tvBrowserSellAll2, and tvNewArrivalSellAll2 follows the
      // same spelling further down.
      id = R.id.tvBrowserSellAll2;
      LocalizedTextView tvBrowserSellAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserSellAll2 == null) {
        break missingId;
      }

      id = R.id.tvBrowserTitle;
      LocalizedTextView tvBrowserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserTitle == null) {
        break missingId;
      }

      id = R.id.tvBrowserTitle2;
      LocalizedTextView tvBrowserTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserTitle2 == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      LocalizedTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvCategoryLeading1;
      LocalizedTextView tvCategoryLeading1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLeading1 == null) {
        break missingId;
      }

      id = R.id.tvCategoryLeading2;
      LocalizedTextView tvCategoryLeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLeading2 == null) {
        break missingId;
      }

      id = R.id.tvCategoryLeading3;
      LocalizedTextView tvCategoryLeading3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLeading3 == null) {
        break missingId;
      }

      id = R.id.tvCategoryLeadingTitle;
      LocalizedTextView tvCategoryLeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLeadingTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoryLeadingTitle2;
      LocalizedTextView tvCategoryLeadingTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLeadingTitle2 == null) {
        break missingId;
      }

      id = R.id.tvNewArrival1;
      LocalizedTextView tvNewArrival1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrival1 == null) {
        break missingId;
      }

      id = R.id.tvNewArrival2;
      LocalizedTextView tvNewArrival2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrival2 == null) {
        break missingId;
      }

      id = R.id.tvNewArrival3;
      LocalizedTextView tvNewArrival3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrival3 == null) {
        break missingId;
      }

      id = R.id.tvNewArrivalLabel1;
      LocalizedTextView tvNewArrivalLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalLabel1 == null) {
        break missingId;
      }

      id = R.id.tvNewArrivalLabel2;
      LocalizedTextView tvNewArrivalLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalLabel2 == null) {
        break missingId;
      }

      id = R.id.tvNewArrivalLabel3;
      LocalizedTextView tvNewArrivalLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalLabel3 == null) {
        break missingId;
      }

      id = R.id.tvNewArrivalSeeAll;
      LocalizedTextView tvNewArrivalSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalSeeAll == null) {
        break missingId;
      }

      id = R.id.tvNewArrivalSellAll2;
      LocalizedTextView tvNewArrivalSellAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalSellAll2 == null) {
        break missingId;
      }

      id = R.id.tvNewArrivalTitle;
      LocalizedTextView tvNewArrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalTitle == null) {
        break missingId;
      }

      id = R.id.tvNewArrivalTitle2;
      LocalizedTextView tvNewArrivalTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalTitle2 == null) {
        break missingId;
      }

      id = R.id.tvProductForInterest1;
      LocalizedTextView tvProductForInterest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductForInterest1 == null) {
        break missingId;
      }

      id = R.id.tvProductForInterest2;
      LocalizedTextView tvProductForInterest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductForInterest2 == null) {
        break missingId;
      }

      id = R.id.tvProductForInterest3;
      LocalizedTextView tvProductForInterest3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductForInterest3 == null) {
        break missingId;
      }

      id = R.id.tvProductForInterestTitle;
      LocalizedTextView tvProductForInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductForInterestTitle == null) {
        break missingId;
      }

      id = R.id.tvProductForInterestTitle2;
      LocalizedTextView tvProductForInterestTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductForInterestTitle2 == null) {
        break missingId;
      }

      id = R.id.tvProductLabel1;
      LocalizedTextView tvProductLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel1 == null) {
        break missingId;
      }

      id = R.id.tvProductLabel2;
      LocalizedTextView tvProductLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel2 == null) {
        break missingId;
      }

      id = R.id.tvProductLabel3;
      LocalizedTextView tvProductLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel3 == null) {
        break missingId;
      }

      id = R.id.tvProductOutStock1;
      LocalizedTextView tvProductOutStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOutStock1 == null) {
        break missingId;
      }

      id = R.id.tvProductOutStock2;
      LocalizedTextView tvProductOutStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOutStock2 == null) {
        break missingId;
      }

      id = R.id.tvProductOutStock3;
      LocalizedTextView tvProductOutStock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOutStock3 == null) {
        break missingId;
      }

      // The six tvSkuDetails lookups alternate between the NewArrival and ProductForInterest ids,
      // following the alphabetical field order.
      id = R.id.tvSkuDetails1NewArrival;
      LocalizedTextView tvSkuDetails1NewArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails1NewArrival == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails1ProductForInterest;
      LocalizedTextView tvSkuDetails1ProductForInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails1ProductForInterest == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails2NewArrival;
      LocalizedTextView tvSkuDetails2NewArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails2NewArrival == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails2ProductForInterest;
      LocalizedTextView tvSkuDetails2ProductForInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails2ProductForInterest == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails3NewArrival;
      LocalizedTextView tvSkuDetails3NewArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails3NewArrival == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails3ProductForInterest;
      LocalizedTextView tvSkuDetails3ProductForInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails3ProductForInterest == null) {
        break missingId;
      }

      // The three ViewPager2 lookups come last. Passing the viewPagerRiva check below means every
      // lookup in the block has succeeded.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewPagerRiva;
      ViewPager2 viewPagerRiva = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRiva == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root that is not a LinearLayoutCompat
      // throws ClassCastException at this point even when every child was found. Arguments must
      // stay in constructor parameter order, since swapped neighbours of the same type would not
      // be caught.
      return new FragmentShopBinding((LinearLayoutCompat) rootView, dotsIndicator, dotsIndicator2,
          dotsIndicatorRiva, headerSeeAllSupplier, headerTitleSupplier, ivAppLogo, ivBrowser1,
          ivBrowser2, ivBrowser3, ivBrowserMore2, ivCart, ivCategoryLeading1, ivCategoryLeading2,
          ivCategoryLeading3, ivEmpty, ivFavorite, ivNewArrival1, ivNewArrival2, ivNewArrival3,
          ivNewArrivalMore2, ivNotification, ivPhone, ivProductForInterest1, ivProductForInterest2,
          ivProductForInterest3, lFmCartCount, llBrowserCategory, llBrowserLayoutType,
          llBrowserSeeAll2, llBrowserThemeView3, llBrowserView1, llBrowserView2, llBrowserView3,
          llCategoryLeading, llCategoryLeadingType, llCategoryLeadingView1, llCategoryLeadingView2,
          llCategoryLeadingView3, llCategoryLeadingViewType3, llEmpty, llFeatureShimmer,
          llNewArrival, llNewArrival1, llNewArrival2, llNewArrival3, llNewArrivalSeeAll2,
          llNewArrivalType, llNewArrivalViewType3, llProductForInterest, llProductForInterest1,
          llProductForInterest2, llProductForInterest3, llProductForInterestType,
          llProductForInterestView3, llRivaShimmerSlider, llRivaViewType, llShimmerSlider2,
          llSupplier, llTopBanner, llTopBannerShimmer, llViewType1, llViewType2, rvBanner1,
          rvBanner2, rvBanner3, rvBeTheFirstGrab2, rvBeTheFirstGrab3, rvBrands, rvBrowserCategory,
          rvCategoryLeading, rvFeatureProduct, rvNewArrival, rvProductForInterest, rvRivaProduct,
          rvSupplier, searchBar, shimmerRivaProduct, shimmerViewContainer,
          shimmerViewContainerCategoryLeading, shimmerViewContainerNewArrival,
          shimmerViewContainerProductForInterest, shimmerViewContainerSupplier, singlePostViewPager,
          tvBeTheFirstToGrabIt2, tvBeTheFirstToGrabIt3, tvBeTheFirstToGrabit, tvBrowser1, tvBrowser2,
          tvBrowser3, tvBrowserSeeAll, tvBrowserSellAll2, tvBrowserTitle, tvBrowserTitle2,
          tvCartCount, tvCategoryLeading1, tvCategoryLeading2, tvCategoryLeading3,
          tvCategoryLeadingTitle, tvCategoryLeadingTitle2, tvNewArrival1, tvNewArrival2,
          tvNewArrival3, tvNewArrivalLabel1, tvNewArrivalLabel2, tvNewArrivalLabel3,
          tvNewArrivalSeeAll, tvNewArrivalSellAll2, tvNewArrivalTitle, tvNewArrivalTitle2,
          tvProductForInterest1, tvProductForInterest2, tvProductForInterest3,
          tvProductForInterestTitle, tvProductForInterestTitle2, tvProductLabel1,
          tvProductLabel2, tvProductLabel3, tvProductOutStock1, tvProductOutStock2,
          tvProductOutStock3, tvSkuDetails1NewArrival, tvSkuDetails1ProductForInterest,
          tvSkuDetails2NewArrival, tvSkuDetails2ProductForInterest, tvSkuDetails3NewArrival,
          tvSkuDetails3ProductForInterest, viewPager, viewPager2, viewPagerRiva);
    }
    // Reached only through a break. getResourceName turns the numeric id into the form
    // package:type/entry, for example a name ending in id/ivCart, so the message names the view by
    // its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than a resource or state exception, so a caller that
    // catches by type must catch that class. The concatenated name is never null, because
    // getResourceName either returns a name or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
