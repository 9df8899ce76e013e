/*
 * Shows one onboarding page. onCreate reads a Page from the fragment arguments, looks up its Style
 * through ModernOnboardingManager and hands any page actions to the host. onCreateView binds both
 * to a data-binding layout, then paints a gradient, loads the HTML description and sets up to
 * three buttons. Skip and button taps go to the host activity through
 * OnboardingPageInteractionListener and are logged with AnalyticsManager. The host must implement
 * that listener: onAttach sets it before onCreate uses it, and onDetach clears it.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.squareup.picasso.Picasso
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.onboarding.modern.Button
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import com.belravel.common.android.onboarding.modern.Page
import com.belravel.common.android.onboarding.modern.Style
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingPageBinding

import nz.org.nzcricket.R

class OnboardingPageFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach; every call goes through ?., so calls made while
     * detached do nothing.
     */
    private var listener: OnboardingPageInteractionListener? = null
    /**
     * Comes from the arguments written by newInstance; null only when the fragment has no
     * arguments.
     */
    private var page: Page? = null
    private var pageNumber: Int = 0
    /**
     * Page-level style, looked up once in onCreate and reused by onCreateView, styleContent and
     * the gradient.
     */
    private var style: Style? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingPageInteractionListener) {
            listener = context
        } else {
            // Failing at attach time makes a wrong host show up at once, not at the first tap.
            throw IllegalStateException("Parent Activity must implement OnboardingPageInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = if (arguments != null) arguments!!.getParcelable(ARG_PAGE) else null
        // The style is resolved before onCreateView runs, which only binds when both page and
        // style are non-null.
        style = ModernOnboardingManager.getInstance().getStyleForPage(page)
        
        // Page actions are handed to the listener during onCreate, before any view exists.
        // onAttach has already set listener by this point. A recreated fragment runs onCreate
        // again but does not launch them again.
        if(page!!.actions != null && savedInstanceState == null) {
            listener?.onLaunchActions(page!!.nextPageId, page!!.actions)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentOnboardingPageBinding>(inflater, R.layout.fragment_onboarding_page, container, false)

        // When either is null, the layout is still inflated and returned, but it is unbound and no
        // click listeners are set.
        if(page != null && style != null) {

            //Assign model and style objects
            binding.page = page
            binding.style = style

            //Style top gradient
            styleGradient(binding.view, style!!.getGradientColor())

            //Style text content
            styleContent(binding)

            //Parse button data
            setupButtons(binding)

            //Style and assign skip button
            binding.skipButton.setOnClickListener {
                // The skip target is read from page when the tap happens, not when the view is
                // built.
                listener?.onSkipClick(page?.nextPageId)
                AnalyticsManager.registerAction("ONBOARDING_SKIP", page?.id, null, null)
            }
        }

        return binding.root
    }

    /**
     * Handles at most three buttons; entries past index 2 are ignored. Each block runs only when
     * size is greater than its index, and each can re-show a button an earlier block hid. For size
     * 2, block one shows button one and hides two and three, block two shows two and hides three,
     * and block three is skipped. For a non-null empty list no block runs, so all three keep their
     * layout visibility.
     */
    private fun setupButtons(binding: FragmentOnboardingPageBinding) {

        //Hide all buttons when the page has none
        if(page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        var style: Style

        //Style buttons in order, or hide them
        if(page!!.buttons!!.size > 0) {

            //Text
            binding.buttonOne.text = page!!.buttons?.get(0)?.text

            //Listener
            binding.buttonOne.setOnClickListener {
                // The button's target and actions are read from page at tap time.
                listener?.onButtonClick(page?.buttons?.get(0)?.targetPageId,page?.buttons?.get(0)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(0)?.id, "ONBOARDING",page?.id)
            }

            //Style
            style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(page!!.buttons?.get(0))
            // The string must be exactly "0" to get the pointed drawable; "0.0" or "0dp" gets the
            // rounded background.
            if(style.getCornerRadius() == "0")
            {

                // The cast needs both drawable resources to inflate as GradientDrawable; any other
                // drawable type throws ClassCastException here.
                val gd : GradientDrawable= ContextCompat.getDrawable(
                        binding.buttonOne.context,
                        R.drawable.onboarding_button_drawable_pointed_edges,
                ) as GradientDrawable
                styleButton(binding.buttonOne, gd, style);
            }
            else {
                val gd : GradientDrawable= ContextCompat.getDrawable(
                        binding.buttonOne.context,
                        R.drawable.onboarding_button_background,
                ) as GradientDrawable
                styleButton(binding.buttonOne, gd, style);
            }

            //Visibility
            binding.buttonOne.visibility = View.VISIBLE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
        }

        if(page!!.buttons!!.size > 1) {

            //Visibility
            binding.buttonTwo.visibility = View.VISIBLE

            //Text
            binding.buttonTwo.text = page!!.buttons?.get(1)?.text

            //Style
            style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(page!!.buttons?.get(1))
            val gd : GradientDrawable= ContextCompat.getDrawable(
                    binding.buttonTwo.context,
                    R.drawable.onboarding_button_background,
            ) as GradientDrawable
            if(style.getCornerRadius() == "0")
            {
                val gd2 : GradientDrawable= ContextCompat.getDrawable(
                        binding.buttonTwo.context,
                        R.drawable.onboarding_button_drawable_pointed_edges,
                ) as GradientDrawable
                styleButton(binding.buttonTwo, gd2, style);
            }
            else {
                val gd3 : GradientDrawable= ContextCompat.getDrawable(
                        binding.buttonTwo.context,
                        R.drawable.onboarding_button_background,
                ) as GradientDrawable
                styleButton(binding.buttonTwo, gd3, style);
            }


            //Listener
            binding.buttonTwo.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(1)?.targetPageId,page?.buttons?.get(1)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(1)?.id, "ONBOARDING",page?.id)
            }

            //Visibility
            binding.buttonThree.visibility = View.GONE
        }

        if(page!!.buttons!!.size > 2) {

            //Visibility
            binding.buttonThree.visibility = View.VISIBLE

            //Text
            binding.buttonThree.text = page!!.buttons?.get(2)?.text

            //Style
            style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(page!!.buttons?.get(2))
            if(style.getCornerRadius() == "0")
            {

                val gd : GradientDrawable= ContextCompat.getDrawable(
                        binding.buttonThree.context,
                        R.drawable.onboarding_button_drawable_pointed_edges,
                ) as GradientDrawable
                styleButton(binding.buttonThree, gd, style);
            }
            else {
                val gd : GradientDrawable= ContextCompat.getDrawable(
                        binding.buttonThree.context,
                        R.drawable.onboarding_button_background,
                ) as GradientDrawable
                styleButton(binding.buttonThree, gd, style);
            }

            //Listener
            binding.buttonThree.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(2)?.targetPageId,page?.buttons?.get(2)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(2)?.id, "ONBOARDING",page?.id)
            }
        }


    }

    /**
     * Each call customizes its own mutated copy of the background and assigns it last, so the view
     * shows it only once all changes are applied.
     */
    private fun styleButton(view: TextView, background: GradientDrawable, style: Style) {

        //Adjust button styling here

        // Drawables of one resource share their state until mutated.
        background.mutate()
        // A BAR button fills its parent's width with no side margins, and its radius is forced to
        // 0 even when the rounded drawable was chosen.
        if(style.buttonType == "BAR") {
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
            }
            background.cornerRadius = 0f
        }

        try {
            // parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a color name; any
            // exception is swallowed, so the drawable keeps its resource color.
            val backgroundColor = Color.parseColor(style.backgroundColor)
            background.setColor(backgroundColor)
        } catch (e: Exception) { }

        try {
            val borderColor = Color.parseColor(style.borderColor)
            // The border is always 3dp, converted to pixels for the current screen density.
            background.setStroke(UiUtils.dpToPixels(3), borderColor)
        } catch (e: Exception) { }

        // If the text color fails to parse, the button keeps its layout text color.
        try {
            val textColor = Color.parseColor(style.textColor)
            view.setTextColor(textColor)
        } catch (e: Exception) { }

        //Remote image
        if(!TextUtils.isEmpty(style.image)) {
            // A new ImageView is added to the button's parent each time this runs with an image
            // set, and addView places it after that parent's existing children.
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            if(view.parent is ViewGroup) {
                (view.parent as ViewGroup).addView(imageView)
                var layoutParams = imageView.layoutParams
                if(layoutParams is ViewGroup.MarginLayoutParams) {
                    // The 32dp height is applied only when the parent's LayoutParams are
                    // MarginLayoutParams; otherwise the image view keeps the parent's defaults.
                    layoutParams.height = UiUtils.pixelsFromDips(32, context)
                }
                // The image view keeps the LayoutParams the parent gave it, so the 32dp height
                // above applies to the image alone.
                imageView.layoutParams = layoutParams
                // Picasso loads the image asynchronously, so the image view may stay empty until
                // the download finishes.
                Picasso.get().load(style.image).into(imageView)
            }
        }

        view.background = background
        view.invalidate()
    }

    /**
     * Wraps the description in an HTML page whose inline CSS sets the body color from the page
     * style's textColor.
     */
    private fun styleContent(binding: FragmentOnboardingPageBinding) {

        //Text color
        if(!page!!.getDescriptionHtml().isNullOrEmpty()) {

            val htmlString = "<html><head><style type=\"text/css\">body{color: ${style!!.textColor}; font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}</style></head>${page!!.descriptionHtml?:""}</html>"
            // Base64 lets characters such as the '#' of a hex color pass through loadData without
            // escaping.
            val encodedHtml = Base64.encodeToString(htmlString.toByteArray(), Base64.DEFAULT)
            binding.contentViewHtml.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
        }

        //Transparent background
        binding.contentViewHtml.setBackgroundColor(Color.TRANSPARENT)

    }

    /**
     * Fills the view with a gradient: the parsed color sits at the bottom edge and fades to
     * transparent at the top, since BOTTOM_TOP puts the first array color at the bottom.
     */
    private fun styleGradient(view: View, color: String?) {

        try {
            val topGradient: Int = Color.parseColor(color)
            var gradient: GradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(topGradient, Color.TRANSPARENT))
            view.background = gradient
        } catch (e: Exception) { }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding the detached activity.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page or recreating the fragment logs another
        // view.
        AnalyticsManager.registerAction("ONBOARDING_VIEW", page?.id, null, null)
    }

    companion object {

        /**
         * This key is read in onCreate and written only by newInstance.
         */
        private val ARG_PAGE = "onboarding page fragment onboarding page argument"

        /**
         * This is the only place ARG_PAGE is set, so fragments must be created here for onCreate to
         * find their page.
         */
        fun newInstance(page: Page): OnboardingPageFragment {
            val args = Bundle()
            // Storing the page as a Parcelable lets it survive fragment recreation along with the
            // arguments.
            args.putParcelable(ARG_PAGE, page)
            val fragment = OnboardingPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
