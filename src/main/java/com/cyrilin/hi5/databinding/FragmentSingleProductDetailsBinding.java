/*
 * Holds typed references to the views of the fragment_single_product_details layout, so callers
 * reach each view through a field instead of looking it up by id. An instance comes from inflate,
 * which inflates the layout and then hands it to bind, or from bind directly when a view tree is
 * already inflated. bind looks up each required id under the root and throws an exception naming
 * the first id it cannot find. If every id is found, it passes the views to the private
 * constructor, which stores them in final fields. The scrollingContent section is wrapped in its
 * own ContentScrollingBinding during the same pass, and no view is looked up again afterwards, so
 * the fields keep pointing at the views found at bind time.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot. Every other
 * member is tied to this one layout. Adding or renaming a view id there means touching four
 * matching places here: the field, the constructor parameter, the lookup in bind and the
 * constructor argument, each kept in the same position.
 */
public final class FragmentSingleProductDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed only through getRoot. bind fills it by casting the
   * view it receives, so the layout's top element must be a LinearLayoutCompat or a subclass of
   * it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound to R.id.add_to_cart. The field name drops the underscores, so searching the layout for
   * addToCart finds nothing; search for the id spelling instead.
   */
  @NonNull
  public final LocalizedTextView addToCart;

  /**
   * Declared as plain ImageView, unlike most image fields here. AppCompatImageView extends
   * ImageView, so the layout may hold either class under this id and the cast in bind still
   * succeeds.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final AppCompatImageView btnDetails;

  /**
   * Declared as AppCompatImageView, so the view found under this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException instead of producing the
   * missing-view message.
   */
  @NonNull
  public final AppCompatImageView btnMinus3;

  @NonNull
  public final AppCompatImageView btnPlus3;

  @NonNull
  public final AppCompatImageView btnReviews;

  /**
   * A RelativeLayout, so child views placed inside it in the layout are found by bind's descendant
   * search and bound through their own fields, not through this one.
   */
  @NonNull
  public final RelativeLayout customActionBar;

  /**
   * Bound to R.id.dots_indicator; dotsIndicator2 and dotsIndicator3 use dots_indicator2 and
   * dots_indicator3. The underscore appears only on the id side.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final DotsIndicator dotsIndicator2;

  @NonNull
  public final DotsIndicator dotsIndicator3;

  /**
   * Declared as LocalizedTextView from the app's translation utilities, the same type as the other
   * text fields. The layout must declare that class or a subclass for this id, or the cast in bind
   * fails.
   */
  @NonNull
  public final LocalizedTextView etQty;

  /**
   * Declared as FrameLayout; a layout change to another container class for headerLayout requires
   * changing this type and the matching variable in bind together.
   */
  @NonNull
  public final FrameLayout headerLayout;

  /**
   * Bound to R.id.ic_fav, another id whose spelling differs from the field's.
   */
  @NonNull
  public final ImageView icFav;

  @NonNull
  public final AppCompatImageView imgTime2;

  @NonNull
  public final AppCompatImageView imgTime3;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivBack3;

  @NonNull
  public final AppCompatImageView ivColorSize2;

  @NonNull
  public final AppCompatImageView ivColorSize3;

  @NonNull
  public final AppCompatImageView ivShare2;

  @NonNull
  public final AppCompatImageView ivShare3;

  @NonNull
  public final AppCompatImageView ivSize2;

  @NonNull
  public final AppCompatImageView ivSize3;

  @NonNull
  public final AppCompatImageView ivWishlist2;

  @NonNull
  public final AppCompatImageView ivWishlist3;

  @NonNull
  public final LinearLayoutCompat llColorSizeChart2;

  @NonNull
  public final LinearLayoutCompat llColorSizeChart3;

  @NonNull
  public final LinearLayoutCompat llDescription2;

  @NonNull
  public final LinearLayoutCompat llMainDetails;

  @NonNull
  public final LinearLayoutCompat llMainReviews;

  @NonNull
  public final LinearLayoutCompat llQnt;

  @NonNull
  public final LinearLayoutCompat llReviews2;

  @NonNull
  public final LinearLayoutCompat llReviewsData;

  @NonNull
  public final LinearLayoutCompat llReviewsData2;

  @NonNull
  public final LinearLayoutCompat llShare2;

  @NonNull
  public final LinearLayoutCompat llShare3;

  @NonNull
  public final LinearLayoutCompat llSizeChart2;

  @NonNull
  public final LinearLayoutCompat llSizeChart3;

  /**
   * A NestedScrollView, while llViewType2 and llViewType3 are LinearLayoutCompat. Changing the tag
   * of any of the three in the layout means changing the type here, in the constructor and in bind
   * together, or the cast in bind throws.
   */
  @NonNull
  public final NestedScrollView llViewType1;

  @NonNull
  public final LinearLayoutCompat llViewType2;

  @NonNull
  public final LinearLayoutCompat llViewType3;

  @NonNull
  public final LinearLayoutCompat llWishlist3;

  @NonNull
  public final LocalizedTextView offPrice2;

  @NonNull
  public final LocalizedTextView offPrice3;

  /**
   * Bound to R.id.progress_bar; the field name drops the underscore.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * MaterialRatingBar from the me.zhanghai library; its class must match the layout tag just as
   * the platform widgets' classes must.
   */
  @NonNull
  public final MaterialRatingBar rating2;

  @NonNull
  public final MaterialRatingBar rating3;

  @NonNull
  public final LocalizedTextView relatedTxt2;

  @NonNull
  public final LocalizedTextView relatedTxt3;

  /**
   * bind only locates this RecyclerView. It sets no layout manager or adapter, so code using the
   * binding must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvChildVariant2;

  @NonNull
  public final RecyclerView rvChildVariant3;

  @NonNull
  public final RecyclerView rvProductSection2;

  @NonNull
  public final RecyclerView rvProductSection3;

  /**
   * Some sets of fields come as an unsuffixed member plus a 2, such as rvRelatedProduct,
   * llReviewsData and tvReviewsNoDataFound; others come as 2 and 3. A change made to one member of
   * a set does not carry over to the others.
   */
  @NonNull
  public final RecyclerView rvRelatedProduct;

  @NonNull
  public final RecyclerView rvRelatedProduct2;

  @NonNull
  public final RecyclerView rvVariant2;

  @NonNull
  public final RecyclerView rvVariant3;

  /**
   * Not a view but a nested binding that bind builds from the view with id scrollingContent. The
   * views inside that section are reached through its fields, not through this class.
   */
  @NonNull
  public final ContentScrollingBinding scrollingContent;

  @NonNull
  public final ImageView shareArrow;

  @NonNull
  public final LinearLayoutCompat timeDiv2;

  @NonNull
  public final LinearLayoutCompat timeDiv3;

  @NonNull
  public final LocalizedTextView timeLeft2;

  @NonNull
  public final LocalizedTextView timeLeft3;

  @NonNull
  public final LocalizedTextView timeLeftTxt3;

  @NonNull
  public final LocalizedTextView tvBuyNow;

  @NonNull
  public final LocalizedTextView tvChildVariantName2;

  @NonNull
  public final LocalizedTextView tvChildVariantName3;

  @NonNull
  public final LocalizedTextView tvDescription2;

  @NonNull
  public final LocalizedTextView tvDescriptionLabel2;

  @NonNull
  public final LocalizedTextView tvDetailsDescription;

  @NonNull
  public final LocalizedTextView tvDetailsTitle3;

  @NonNull
  public final LocalizedTextView tvOriginalPrice2;

  @NonNull
  public final LocalizedTextView tvOriginalPrice3;

  /**
   * Suffixed 1 with a 3 counterpart and no 2, so the numbered sets are not all complete; check
   * which members a set really has before relying on the pattern.
   */
  @NonNull
  public final LocalizedTextView tvOutOfStock1;

  @NonNull
  public final LocalizedTextView tvOutOfStock3;

  @NonNull
  public final LocalizedTextView tvRate2;

  @NonNull
  public final LocalizedTextView tvRate3;

  @NonNull
  public final LocalizedTextView tvRating2;

  @NonNull
  public final LocalizedTextView tvRating3;

  @NonNull
  public final LocalizedTextView tvReviews2;

  @NonNull
  public final LocalizedTextView tvReviewsNoDataFound;

  @NonNull
  public final LocalizedTextView tvReviewsNoDataFound2;

  @NonNull
  public final LocalizedTextView tvReviewsTitle3;

  @NonNull
  public final LocalizedTextView tvSellingPrice2;

  @NonNull
  public final LocalizedTextView tvSellingPrice3;

  @NonNull
  public final LocalizedTextView tvShare;

  @NonNull
  public final LocalizedTextView tvShare3;

  @NonNull
  public final LocalizedTextView tvSizeGuide2;

  @NonNull
  public final LocalizedTextView tvSizeGuide3;

  @NonNull
  public final LocalizedTextView tvSkuDetails2;

  @NonNull
  public final LocalizedTextView tvSkuDetails3;

  @NonNull
  public final LocalizedTextView tvSubChildSizeGuide2;

  @NonNull
  public final LocalizedTextView tvSubChildSizeGuide3;

  @NonNull
  public final LocalizedTextView tvTitle2;

  @NonNull
  public final LocalizedTextView tvTitle3;

  @NonNull
  public final LocalizedTextView tvUserName2;

  @NonNull
  public final LocalizedTextView tvUserName3;

  @NonNull
  public final LocalizedTextView tvVariantName2;

  @NonNull
  public final LocalizedTextView tvVariantName3;

  @NonNull
  public final LocalizedTextView tvViewAllReviews2;

  @NonNull
  public final LocalizedTextView tvViewAllReviews3;

  /**
   * Declared as plain View, so any view class in the layout satisfies it. Callers that need more
   * than View methods must cast it themselves.
   */
  @NonNull
  public final View viewDescription;

  /**
   * bind only locates the three ViewPager2 views and the three DotsIndicator fields. It sets no
   * adapter and links no indicator to a pager; that wiring is left to the code that uses the
   * binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ViewPager2 viewPager3;

  /**
   * Like viewDescription, declared as View, so the lookup for it can fail only by the id being
   * absent, never by class.
   */
  @NonNull
  public final View viewReviews;

  /**
   * Private, so bind is the only route to an instance, and every argument has already passed
   * bind's null check. Many neighbouring parameters share a type, so a swapped pair in bind's
   * argument list would still compile but bind the wrong views. The order must therefore match
   * bind exactly.
   */
  private FragmentSingleProductDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView addToCart, @NonNull ImageView backArrow,
      @NonNull AppCompatImageView btnDetails, @NonNull AppCompatImageView btnMinus3,
      @NonNull AppCompatImageView btnPlus3, @NonNull AppCompatImageView btnReviews,
      @NonNull RelativeLayout customActionBar, @NonNull DotsIndicator dotsIndicator,
      @NonNull DotsIndicator dotsIndicator2, @NonNull DotsIndicator dotsIndicator3,
      @NonNull LocalizedTextView etQty, @NonNull FrameLayout headerLayout,
      @NonNull ImageView icFav, @NonNull AppCompatImageView imgTime2,
      @NonNull AppCompatImageView imgTime3, @NonNull ImageView ivBack2,
      @NonNull ImageView ivBack3, @NonNull AppCompatImageView ivColorSize2,
      @NonNull AppCompatImageView ivColorSize3, @NonNull AppCompatImageView ivShare2,
      @NonNull AppCompatImageView ivShare3, @NonNull AppCompatImageView ivSize2,
      @NonNull AppCompatImageView ivSize3, @NonNull AppCompatImageView ivWishlist2,
      @NonNull AppCompatImageView ivWishlist3, @NonNull LinearLayoutCompat llColorSizeChart2,
      @NonNull LinearLayoutCompat llColorSizeChart3, @NonNull LinearLayoutCompat llDescription2,
      @NonNull LinearLayoutCompat llMainDetails, @NonNull LinearLayoutCompat llMainReviews,
      @NonNull LinearLayoutCompat llQnt, @NonNull LinearLayoutCompat llReviews2,
      @NonNull LinearLayoutCompat llReviewsData, @NonNull LinearLayoutCompat llReviewsData2,
      @NonNull LinearLayoutCompat llShare2, @NonNull LinearLayoutCompat llShare3,
      @NonNull LinearLayoutCompat llSizeChart2, @NonNull LinearLayoutCompat llSizeChart3,
      @NonNull NestedScrollView llViewType1, @NonNull LinearLayoutCompat llViewType2,
      @NonNull LinearLayoutCompat llViewType3, @NonNull LinearLayoutCompat llWishlist3,
      @NonNull LocalizedTextView offPrice2, @NonNull LocalizedTextView offPrice3,
      @NonNull ProgressBar progressBar, @NonNull MaterialRatingBar rating2,
      @NonNull MaterialRatingBar rating3, @NonNull LocalizedTextView relatedTxt2,
      @NonNull LocalizedTextView relatedTxt3, @NonNull RecyclerView rvChildVariant2,
      @NonNull RecyclerView rvChildVariant3, @NonNull RecyclerView rvProductSection2,
      @NonNull RecyclerView rvProductSection3, @NonNull RecyclerView rvRelatedProduct,
      @NonNull RecyclerView rvRelatedProduct2, @NonNull RecyclerView rvVariant2,
      @NonNull RecyclerView rvVariant3, @NonNull ContentScrollingBinding scrollingContent,
      @NonNull ImageView shareArrow, @NonNull LinearLayoutCompat timeDiv2,
      @NonNull LinearLayoutCompat timeDiv3, @NonNull LocalizedTextView timeLeft2,
      @NonNull LocalizedTextView timeLeft3, @NonNull LocalizedTextView timeLeftTxt3,
      @NonNull LocalizedTextView tvBuyNow, @NonNull LocalizedTextView tvChildVariantName2,
      @NonNull LocalizedTextView tvChildVariantName3, @NonNull LocalizedTextView tvDescription2,
      @NonNull LocalizedTextView tvDescriptionLabel2,
      @NonNull LocalizedTextView tvDetailsDescription,
      @NonNull LocalizedTextView tvDetailsTitle3, @NonNull LocalizedTextView tvOriginalPrice2,
      @NonNull LocalizedTextView tvOriginalPrice3, @NonNull LocalizedTextView tvOutOfStock1,
      @NonNull LocalizedTextView tvOutOfStock3, @NonNull LocalizedTextView tvRate2,
      @NonNull LocalizedTextView tvRate3, @NonNull LocalizedTextView tvRating2,
      @NonNull LocalizedTextView tvRating3, @NonNull LocalizedTextView tvReviews2,
      @NonNull LocalizedTextView tvReviewsNoDataFound,
      @NonNull LocalizedTextView tvReviewsNoDataFound2,
      @NonNull LocalizedTextView tvReviewsTitle3, @NonNull LocalizedTextView tvSellingPrice2,
      @NonNull LocalizedTextView tvSellingPrice3, @NonNull LocalizedTextView tvShare,
      @NonNull LocalizedTextView tvShare3, @NonNull LocalizedTextView tvSizeGuide2,
      @NonNull LocalizedTextView tvSizeGuide3, @NonNull LocalizedTextView tvSkuDetails2,
      @NonNull LocalizedTextView tvSkuDetails3, @NonNull LocalizedTextView tvSubChildSizeGuide2,
      @NonNull LocalizedTextView tvSubChildSizeGuide3, @NonNull LocalizedTextView tvTitle2,
      @NonNull LocalizedTextView tvTitle3, @NonNull LocalizedTextView tvUserName2,
      @NonNull LocalizedTextView tvUserName3, @NonNull LocalizedTextView tvVariantName2,
      @NonNull LocalizedTextView tvVariantName3, @NonNull LocalizedTextView tvViewAllReviews2,
      @NonNull LocalizedTextView tvViewAllReviews3, @NonNull View viewDescription,
      @NonNull ViewPager2 viewPager, @NonNull ViewPager2 viewPager2,
      @NonNull ViewPager2 viewPager3, @NonNull View viewReviews) {
    // Each assignment only stores a reference and touches no view state. The fields are final, so
    // a binding never switches to other views; a new view tree needs a new bind call.
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.backArrow = backArrow;
    this.btnDetails = btnDetails;
    this.btnMinus3 = btnMinus3;
    this.btnPlus3 = btnPlus3;
    this.btnReviews = btnReviews;
    this.customActionBar = customActionBar;
    this.dotsIndicator = dotsIndicator;
    this.dotsIndicator2 = dotsIndicator2;
    this.dotsIndicator3 = dotsIndicator3;
    this.etQty = etQty;
    this.headerLayout = headerLayout;
    this.icFav = icFav;
    this.imgTime2 = imgTime2;
    this.imgTime3 = imgTime3;
    this.ivBack2 = ivBack2;
    this.ivBack3 = ivBack3;
    this.ivColorSize2 = ivColorSize2;
    this.ivColorSize3 = ivColorSize3;
    this.ivShare2 = ivShare2;
    this.ivShare3 = ivShare3;
    this.ivSize2 = ivSize2;
    this.ivSize3 = ivSize3;
    this.ivWishlist2 = ivWishlist2;
    this.ivWishlist3 = ivWishlist3;
    this.llColorSizeChart2 = llColorSizeChart2;
    this.llColorSizeChart3 = llColorSizeChart3;
    this.llDescription2 = llDescription2;
    this.llMainDetails = llMainDetails;
    this.llMainReviews = llMainReviews;
    this.llQnt = llQnt;
    this.llReviews2 = llReviews2;
    this.llReviewsData = llReviewsData;
    this.llReviewsData2 = llReviewsData2;
    this.llShare2 = llShare2;
    this.llShare3 = llShare3;
    this.llSizeChart2 = llSizeChart2;
    this.llSizeChart3 = llSizeChart3;
    this.llViewType1 = llViewType1;
    this.llViewType2 = llViewType2;
    this.llViewType3 = llViewType3;
    this.llWishlist3 = llWishlist3;
    this.offPrice2 = offPrice2;
    this.offPrice3 = offPrice3;
    this.progressBar = progressBar;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.relatedTxt2 = relatedTxt2;
    this.relatedTxt3 = relatedTxt3;
    this.rvChildVariant2 = rvChildVariant2;
    this.rvChildVariant3 = rvChildVariant3;
    this.rvProductSection2 = rvProductSection2;
    this.rvProductSection3 = rvProductSection3;
    this.rvRelatedProduct = rvRelatedProduct;
    this.rvRelatedProduct2 = rvRelatedProduct2;
    this.rvVariant2 = rvVariant2;
    this.rvVariant3 = rvVariant3;
    // Stores the nested binding itself, which bind created before this constructor ran, not the
    // raw view it wraps.
    this.scrollingContent = scrollingContent;
    this.shareArrow = shareArrow;
    this.timeDiv2 = timeDiv2;
    this.timeDiv3 = timeDiv3;
    this.timeLeft2 = timeLeft2;
    this.timeLeft3 = timeLeft3;
    this.timeLeftTxt3 = timeLeftTxt3;
    this.tvBuyNow = tvBuyNow;
    this.tvChildVariantName2 = tvChildVariantName2;
    this.tvChildVariantName3 = tvChildVariantName3;
    this.tvDescription2 = tvDescription2;
    this.tvDescriptionLabel2 = tvDescriptionLabel2;
    this.tvDetailsDescription = tvDetailsDescription;
    this.tvDetailsTitle3 = tvDetailsTitle3;
    this.tvOriginalPrice2 = tvOriginalPrice2;
    this.tvOriginalPrice3 = tvOriginalPrice3;
    this.tvOutOfStock1 = tvOutOfStock1;
    this.tvOutOfStock3 = tvOutOfStock3;
    this.tvRate2 = tvRate2;
    this.tvRate3 = tvRate3;
    this.tvRating2 = tvRating2;
    this.tvRating3 = tvRating3;
    this.tvReviews2 = tvReviews2;
    this.tvReviewsNoDataFound = tvReviewsNoDataFound;
    this.tvReviewsNoDataFound2 = tvReviewsNoDataFound2;
    this.tvReviewsTitle3 = tvReviewsTitle3;
    this.tvSellingPrice2 = tvSellingPrice2;
    this.tvSellingPrice3 = tvSellingPrice3;
    this.tvShare = tvShare;
    this.tvShare3 = tvShare3;
    this.tvSizeGuide2 = tvSizeGuide2;
    this.tvSizeGuide3 = tvSizeGuide3;
    this.tvSkuDetails2 = tvSkuDetails2;
    this.tvSkuDetails3 = tvSkuDetails3;
    this.tvSubChildSizeGuide2 = tvSubChildSizeGuide2;
    this.tvSubChildSizeGuide3 = tvSubChildSizeGuide3;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvUserName2 = tvUserName2;
    this.tvUserName3 = tvUserName3;
    this.tvVariantName2 = tvVariantName2;
    this.tvVariantName3 = tvVariantName3;
    this.tvViewAllReviews2 = tvViewAllReviews2;
    this.tvViewAllReviews3 = tvViewAllReviews3;
    this.viewDescription = viewDescription;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
    this.viewPager3 = viewPager3;
    this.viewReviews = viewReviews;
  }

  /**
   * Covariant return: callers holding the ViewBinding interface get a View, while callers holding
   * this class get LinearLayoutCompat without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view bind received, not a copy.
    return rootView;
  }

  /**
   * Overload for when no parent is at hand; the tree is returned detached.
   */
  @NonNull
  public static FragmentSingleProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root
    // element's layout attributes are not turned into layout params. The false flag keeps this
    // call from reaching parent.addView with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, a null parent
   * reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static FragmentSingleProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but its attach flag is always
    // false. With true, LayoutInflater returns the parent instead of the layout root, and bind
    // needs the root itself.
    View root = inflater.inflate(R.layout.fragment_single_product_details, parent, false);
    // Attaching by hand keeps root equal to the inflated layout's top view whether or not it ends
    // up in parent.
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing view, the inflated tree is
      // already inside parent when the exception leaves.
      parent.addView(root);
    }
    // inflate adds no checks of its own; every id and class check happens in bind.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayoutCompat, including one inflated elsewhere. It can
   * fail in three ways: NullPointerException naming the first missing id, ClassCastException when
   * a found view or the root has the wrong class, or any exception from the nested
   * ContentScrollingBinding.bind call, which is not caught here.
   */
  @NonNull
  public static FragmentSingleProductDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the error below can name it.
    int id;
    // The checks run in a fixed order, so only the first missing id is reported. With both
    // tvTitle2 and viewPager absent, the message names tvTitle2; viewPager's absence shows up only
    // after tvTitle2 is restored. The return inside the block is the only normal exit.
    missingId: {
      // id is set before each lookup rather than after, because after a break it must still hold
      // the id that just failed.
      id = R.id.add_to_cart;
      // findChildViewById returns a generic type inferred from the target variable, so the cast to
      // LocalizedTextView happens at this assignment. It searches the children of rootView and
      // their descendants, not rootView itself, so an id placed on the root element counts as
      // missing. If an id appears more than once, the first match in child order wins.
      LocalizedTextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      AppCompatImageView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnMinus3;
      AppCompatImageView btnMinus3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus3 == null) {
        break missingId;
      }

      id = R.id.btnPlus3;
      AppCompatImageView btnPlus3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus3 == null) {
        break missingId;
      }

      id = R.id.btnReviews;
      AppCompatImageView btnReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnReviews == null) {
        break missingId;
      }

      id = R.id.customActionBar;
      RelativeLayout customActionBar = ViewBindings.findChildViewById(rootView, id);
      if (customActionBar == null) {
        break missingId;
      }

      // Looked up under the underscored id dots_indicator, while the local variable keeps the
      // field's spelling.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.dots_indicator2;
      DotsIndicator dotsIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator2 == null) {
        break missingId;
      }

      id = R.id.dots_indicator3;
      DotsIndicator dotsIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator3 == null) {
        break missingId;
      }

      id = R.id.etQty;
      LocalizedTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // A layout entry named icFav instead of ic_fav would leave this id unfound and make bind
      // throw.
      id = R.id.ic_fav;
      ImageView icFav = ViewBindings.findChildViewById(rootView, id);
      if (icFav == null) {
        break missingId;
      }

      id = R.id.imgTime2;
      AppCompatImageView imgTime2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTime2 == null) {
        break missingId;
      }

      id = R.id.imgTime3;
      AppCompatImageView imgTime3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTime3 == null) {
        break missingId;
      }

      id = R.id.ivBack2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ivBack3;
      ImageView ivBack3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack3 == null) {
        break missingId;
      }

      id = R.id.ivColorSize2;
      AppCompatImageView ivColorSize2 = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSize2 == null) {
        break missingId;
      }

      id = R.id.ivColorSize3;
      AppCompatImageView ivColorSize3 = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSize3 == null) {
        break missingId;
      }

      id = R.id.ivShare2;
      AppCompatImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.ivShare3;
      AppCompatImageView ivShare3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare3 == null) {
        break missingId;
      }

      id = R.id.ivSize2;
      AppCompatImageView ivSize2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSize2 == null) {
        break missingId;
      }

      id = R.id.ivSize3;
      AppCompatImageView ivSize3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSize3 == null) {
        break missingId;
      }

      id = R.id.ivWishlist2;
      AppCompatImageView ivWishlist2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist2 == null) {
        break missingId;
      }

      id = R.id.ivWishlist3;
      AppCompatImageView ivWishlist3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist3 == null) {
        break missingId;
      }

      id = R.id.llColorSizeChart2;
      LinearLayoutCompat llColorSizeChart2 = ViewBindings.findChildViewById(rootView, id);
      if (llColorSizeChart2 == null) {
        break missingId;
      }

      id = R.id.llColorSizeChart3;
      LinearLayoutCompat llColorSizeChart3 = ViewBindings.findChildViewById(rootView, id);
      if (llColorSizeChart3 == null) {
        break missingId;
      }

      id = R.id.llDescription2;
      LinearLayoutCompat llDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (llDescription2 == null) {
        break missingId;
      }

      id = R.id.llMainDetails;
      LinearLayoutCompat llMainDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMainDetails == null) {
        break missingId;
      }

      id = R.id.llMainReviews;
      LinearLayoutCompat llMainReviews = ViewBindings.findChildViewById(rootView, id);
      if (llMainReviews == null) {
        break missingId;
      }

      id = R.id.llQnt;
      LinearLayoutCompat llQnt = ViewBindings.findChildViewById(rootView, id);
      if (llQnt == null) {
        break missingId;
      }

      id = R.id.llReviews2;
      LinearLayoutCompat llReviews2 = ViewBindings.findChildViewById(rootView, id);
      if (llReviews2 == null) {
        break missingId;
      }

      id = R.id.llReviewsData;
      LinearLayoutCompat llReviewsData = ViewBindings.findChildViewById(rootView, id);
      if (llReviewsData == null) {
        break missingId;
      }

      id = R.id.llReviewsData2;
      LinearLayoutCompat llReviewsData2 = ViewBindings.findChildViewById(rootView, id);
      if (llReviewsData2 == null) {
        break missingId;
      }

      id = R.id.llShare2;
      LinearLayoutCompat llShare2 = ViewBindings.findChildViewById(rootView, id);
      if (llShare2 == null) {
        break missingId;
      }

      id = R.id.llShare3;
      LinearLayoutCompat llShare3 = ViewBindings.findChildViewById(rootView, id);
      if (llShare3 == null) {
        break missingId;
      }

      id = R.id.llSizeChart2;
      LinearLayoutCompat llSizeChart2 = ViewBindings.findChildViewById(rootView, id);
      if (llSizeChart2 == null) {
        break missingId;
      }

      id = R.id.llSizeChart3;
      LinearLayoutCompat llSizeChart3 = ViewBindings.findChildViewById(rootView, id);
      if (llSizeChart3 == null) {
        break missingId;
      }

      // Assigning to NestedScrollView casts the found view. If this id were on a
      // LinearLayoutCompat like its two siblings, this line would throw ClassCastException.
      id = R.id.llViewType1;
      NestedScrollView llViewType1 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType1 == null) {
        break missingId;
      }

      id = R.id.llViewType2;
      LinearLayoutCompat llViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType2 == null) {
        break missingId;
      }

      id = R.id.llViewType3;
      LinearLayoutCompat llViewType3 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType3 == null) {
        break missingId;
      }

      id = R.id.llWishlist3;
      LinearLayoutCompat llWishlist3 = ViewBindings.findChildViewById(rootView, id);
      if (llWishlist3 == null) {
        break missingId;
      }

      id = R.id.offPrice2;
      LocalizedTextView offPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (offPrice2 == null) {
        break missingId;
      }

      id = R.id.offPrice3;
      LocalizedTextView offPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (offPrice3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating2;
      MaterialRatingBar rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      MaterialRatingBar rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.relatedTxt2;
      LocalizedTextView relatedTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (relatedTxt2 == null) {
        break missingId;
      }

      id = R.id.relatedTxt3;
      LocalizedTextView relatedTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (relatedTxt3 == null) {
        break missingId;
      }

      id = R.id.rvChildVariant2;
      RecyclerView rvChildVariant2 = ViewBindings.findChildViewById(rootView, id);
      if (rvChildVariant2 == null) {
        break missingId;
      }

      id = R.id.rvChildVariant3;
      RecyclerView rvChildVariant3 = ViewBindings.findChildViewById(rootView, id);
      if (rvChildVariant3 == null) {
        break missingId;
      }

      id = R.id.rvProductSection2;
      RecyclerView rvProductSection2 = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSection2 == null) {
        break missingId;
      }

      id = R.id.rvProductSection3;
      RecyclerView rvProductSection3 = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSection3 == null) {
        break missingId;
      }

      id = R.id.rvRelatedProduct;
      RecyclerView rvRelatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProduct == null) {
        break missingId;
      }

      id = R.id.rvRelatedProduct2;
      RecyclerView rvRelatedProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProduct2 == null) {
        break missingId;
      }

      id = R.id.rvVariant2;
      RecyclerView rvVariant2 = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant2 == null) {
        break missingId;
      }

      id = R.id.rvVariant3;
      RecyclerView rvVariant3 = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant3 == null) {
        break missingId;
      }

      // Looked up as a plain View because the section is stored as a binding rather than as a
      // typed view.
      id = R.id.scrollingContent;
      View scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }
      // The nested bind runs at once, before shareArrow and the later ids are checked. An
      // exception from it leaves this method directly rather than through the missingId break, so
      // it does not produce the message at the end.
      ContentScrollingBinding binding_scrollingContent = ContentScrollingBinding.bind(scrollingContent);

      id = R.id.shareArrow;
      ImageView shareArrow = ViewBindings.findChildViewById(rootView, id);
      if (shareArrow == null) {
        break missingId;
      }

      id = R.id.timeDiv2;
      LinearLayoutCompat timeDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (timeDiv2 == null) {
        break missingId;
      }

      id = R.id.timeDiv3;
      LinearLayoutCompat timeDiv3 = ViewBindings.findChildViewById(rootView, id);
      if (timeDiv3 == null) {
        break missingId;
      }

      id = R.id.timeLeft2;
      LocalizedTextView timeLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft2 == null) {
        break missingId;
      }

      id = R.id.timeLeft3;
      LocalizedTextView timeLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft3 == null) {
        break missingId;
      }

      id = R.id.timeLeftTxt3;
      LocalizedTextView timeLeftTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTxt3 == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      LocalizedTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvChildVariantName2;
      LocalizedTextView tvChildVariantName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildVariantName2 == null) {
        break missingId;
      }

      id = R.id.tvChildVariantName3;
      LocalizedTextView tvChildVariantName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildVariantName3 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      LocalizedTextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLabel2;
      LocalizedTextView tvDescriptionLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel2 == null) {
        break missingId;
      }

      id = R.id.tvDetailsDescription;
      LocalizedTextView tvDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsDescription == null) {
        break missingId;
      }

      id = R.id.tvDetailsTitle3;
      LocalizedTextView tvDetailsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle3 == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice2;
      LocalizedTextView tvOriginalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice2 == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice3;
      LocalizedTextView tvOriginalPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice3 == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock1;
      LocalizedTextView tvOutOfStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock1 == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock3;
      LocalizedTextView tvOutOfStock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock3 == null) {
        break missingId;
      }

      id = R.id.tvRate2;
      LocalizedTextView tvRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate2 == null) {
        break missingId;
      }

      id = R.id.tvRate3;
      LocalizedTextView tvRate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate3 == null) {
        break missingId;
      }

      id = R.id.tvRating2;
      LocalizedTextView tvRating2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating2 == null) {
        break missingId;
      }

      id = R.id.tvRating3;
      LocalizedTextView tvRating3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating3 == null) {
        break missingId;
      }

      id = R.id.tvReviews2;
      LocalizedTextView tvReviews2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews2 == null) {
        break missingId;
      }

      id = R.id.tvReviewsNoDataFound;
      LocalizedTextView tvReviewsNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvReviewsNoDataFound2;
      LocalizedTextView tvReviewsNoDataFound2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsNoDataFound2 == null) {
        break missingId;
      }

      id = R.id.tvReviewsTitle3;
      LocalizedTextView tvReviewsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsTitle3 == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice2;
      LocalizedTextView tvSellingPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice2 == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice3;
      LocalizedTextView tvSellingPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice3 == null) {
        break missingId;
      }

      id = R.id.tvShare;
      LocalizedTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShare3;
      LocalizedTextView tvShare3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShare3 == null) {
        break missingId;
      }

      id = R.id.tvSizeGuide2;
      LocalizedTextView tvSizeGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGuide2 == null) {
        break missingId;
      }

      id = R.id.tvSizeGuide3;
      LocalizedTextView tvSizeGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGuide3 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails2;
      LocalizedTextView tvSkuDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails2 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails3;
      LocalizedTextView tvSkuDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails3 == null) {
        break missingId;
      }

      id = R.id.tvSubChildSizeGuide2;
      LocalizedTextView tvSubChildSizeGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChildSizeGuide2 == null) {
        break missingId;
      }

      id = R.id.tvSubChildSizeGuide3;
      LocalizedTextView tvSubChildSizeGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChildSizeGuide3 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      LocalizedTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      LocalizedTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvUserName2;
      LocalizedTextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tvUserName3;
      LocalizedTextView tvUserName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName3 == null) {
        break missingId;
      }

      id = R.id.tvVariantName2;
      LocalizedTextView tvVariantName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName2 == null) {
        break missingId;
      }

      id = R.id.tvVariantName3;
      LocalizedTextView tvVariantName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName3 == null) {
        break missingId;
      }

      id = R.id.tvViewAllReviews2;
      LocalizedTextView tvViewAllReviews2 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllReviews2 == null) {
        break missingId;
      }

      id = R.id.tvViewAllReviews3;
      LocalizedTextView tvViewAllReviews3 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllReviews3 == null) {
        break missingId;
      }

      // Declared as View, so this lookup can fail only by absence, never by class.
      id = R.id.viewDescription;
      View viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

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

      id = R.id.viewPager3;
      ViewPager2 viewPager3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager3 == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required id was found.
      id = R.id.viewReviews;
      View viewReviews = ViewBindings.findChildViewById(rootView, id);
      if (viewReviews == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of the wrong class throws
      // ClassCastException only once every child id has been found. binding_scrollingContent, not
      // the raw view, fills the scrollingContent slot.
      return new FragmentSingleProductDetailsBinding((LinearLayoutCompat) rootView, addToCart,
          backArrow, btnDetails, btnMinus3, btnPlus3, btnReviews, customActionBar, dotsIndicator,
          dotsIndicator2, dotsIndicator3, etQty, headerLayout, icFav, imgTime2, imgTime3, ivBack2,
          ivBack3, ivColorSize2, ivColorSize3, ivShare2, ivShare3, ivSize2, ivSize3, ivWishlist2,
          ivWishlist3, llColorSizeChart2, llColorSizeChart3, llDescription2, llMainDetails,
          llMainReviews, llQnt, llReviews2, llReviewsData, llReviewsData2, llShare2, llShare3,
          llSizeChart2, llSizeChart3, llViewType1, llViewType2, llViewType3, llWishlist3, offPrice2,
          offPrice3, progressBar, rating2, rating3, relatedTxt2, relatedTxt3, rvChildVariant2,
          rvChildVariant3, rvProductSection2, rvProductSection3, rvRelatedProduct, rvRelatedProduct2,
          rvVariant2, rvVariant3, binding_scrollingContent, shareArrow, timeDiv2, timeDiv3,
          timeLeft2, timeLeft3, timeLeftTxt3, tvBuyNow, tvChildVariantName2, tvChildVariantName3,
          tvDescription2, tvDescriptionLabel2, tvDetailsDescription, tvDetailsTitle3,
          tvOriginalPrice2, tvOriginalPrice3, tvOutOfStock1, tvOutOfStock3, tvRate2, tvRate3,
          tvRating2, tvRating3, tvReviews2, tvReviewsNoDataFound, tvReviewsNoDataFound2,
          tvReviewsTitle3, tvSellingPrice2, tvSellingPrice3, tvShare, tvShare3, tvSizeGuide2,
          tvSizeGuide3, tvSkuDetails2, tvSkuDetails3, tvSubChildSizeGuide2, tvSubChildSizeGuide3,
          tvTitle2, tvTitle3, tvUserName2, tvUserName3, tvVariantName2, tvVariantName3,
          tvViewAllReviews2, tvViewAllReviews3, viewDescription, viewPager, viewPager2, viewPager3,
          viewReviews);
    }
    // Reached only through a break, with id holding the id that failed. getResourceName returns
    // the full name in package:type/entry form, so a missing etQty reads as package:id/etQty.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in line with the @NonNull return type, so no caller ever
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
