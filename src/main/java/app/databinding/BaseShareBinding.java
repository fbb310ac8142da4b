/*
 * Holds final references to the views of one screen: a link EditText; paste, close and download
 * controls; a progress bar; gift, share, rate, more-apps and downloaded-video entries; and one
 * ImageView icon plus one LinearLayout row for each listed app. A subclass constructor supplies
 * each stored view once, after the ViewDataBinding base is set up, and the fields are final from
 * then on. Field names differ from the constructor's parameter names, so the assignment list in
 * the constructor is the only place that ties each view to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseShareBinding extends ViewDataBinding {
    public final RelativeLayout btnDownload;

    /**
     * A TextView rather than a button widget, filled from the btnPaste argument.
     */
    public final TextView pasteButton;

    public final LinearLayout chingariLayout;

    public final LinearLayout downloadedVideoLayout;

    public final LinearLayout facebookLayout;

    public final ImageView chingariIcon;

    /**
     * A TextView despite the icon name, filled from the imgClose argument, so only TextView
     * methods apply.
     */
    public final TextView closeIcon;

    public final ImageView downloadedVideoIcon;

    public final ImageView facebookIcon;

    public final ImageView giftIcon;

    public final ImageView instagramIcon;

    public final ImageView joshIcon;

    public final ImageView likeeIcon;

    public final ImageView mitronIcon;

    public final ImageView mojIcon;

    public final ImageView moreAppsIcon;

    public final ImageView mxTakatakIcon;

    public final ImageView roposoIcon;

    public final ImageView sharechatIcon;

    public final ImageView tiktokIcon;

    public final ImageView twitterIcon;

    public final ImageView whatsappIcon;

    public final ImageView rateIcon;

    /**
     * The only EditText here, filled from the inputLink argument.
     */
    public final EditText linkInput;

    public final LinearLayout instagramLayout;

    public final LinearLayout joshLayout;

    public final LinearLayout moreAppsLayout;

    public final LinearLayout rateLayout;

    /**
     * An ImageView filled from the layoutShare argument, so this share entry is an image, not a
     * layout container.
     */
    public final ImageView shareIcon;

    public final LinearLayout likeeLayout;

    public final LinearLayout mitronLayout;

    public final LinearLayout mojLayout;

    public final LinearLayout mxTakatakLayout;

    public final ProgressBar progressBar;

    public final LinearLayout roposoLayout;

    public final LinearLayout sharechatLayout;

    public final LinearLayout tiktokLayout;

    public final LinearLayout twitterLayout;

    public final LinearLayout whatsappLayout;

    /**
     * With more than forty positional arguments, mostly ImageView and LinearLayout, a swapped pair
     * of the same type compiles and binds the wrong view. Callers must follow this order exactly;
     * for example, the tenth argument after the local field count, imgGift, becomes giftIcon.
     */
    public BaseShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout btnDownload, TextView btnPaste, LinearLayout chingariLinear,
            LinearLayout downloadedVIdeoLinear, LinearLayout facebookLinear, ImageView imgChingari,
            TextView imgClose, ImageView imgDownloadedVideo, ImageView imgFacebook,
            ImageView imgGift, ImageView imgInstagram, ImageView imgJosh, ImageView imgLikee,
            ImageView imgMitron, ImageView imgMoj, ImageView imgMoreApps, ImageView imgMxTakatak,
            ImageView imgPaste, ImageView imgRoposo, ImageView imgSharechat, ImageView imgTiktok,
            ImageView imgTwitter, ImageView imgWhatsapp, ImageView imgrateus, EditText inputLink,
            LinearLayout instagramLinear, LinearLayout joshLinear, LinearLayout layoutMoreApp,
            LinearLayout layoutRate, ImageView layoutShare, LinearLayout likeeLinear,
            LinearLayout linear, LinearLayout mitronLinear, LinearLayout mojLinear,
            LinearLayout mxtakatakLinear, ProgressBar progressBar, LinearLayout roposoLinear,
            RelativeLayout rpasteclear, LinearLayout sharechatLinear, LinearLayout tiktokLinear,
            LinearLayout twitterLinear, LinearLayout whatsappLinear) {
        // Runs before any field is set, so the ViewDataBinding base already has its component,
        // root and local field count when the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.pasteButton = btnPaste;
        this.chingariLayout = chingariLinear;
        this.downloadedVideoLayout = downloadedVIdeoLinear;
        this.facebookLayout = facebookLinear;
        this.chingariIcon = imgChingari;
        this.closeIcon = imgClose;
        this.downloadedVideoIcon = imgDownloadedVideo;
        this.facebookIcon = imgFacebook;
        this.giftIcon = imgGift;
        this.instagramIcon = imgInstagram;
        this.joshIcon = imgJosh;
        this.likeeIcon = imgLikee;
        this.mitronIcon = imgMitron;
        this.mojIcon = imgMoj;
        this.moreAppsIcon = imgMoreApps;
        this.mxTakatakIcon = imgMxTakatak;
        this.roposoIcon = imgRoposo;
        this.sharechatIcon = imgSharechat;
        this.tiktokIcon = imgTiktok;
        this.twitterIcon = imgTwitter;
        this.whatsappIcon = imgWhatsapp;
        this.rateIcon = imgrateus;
        this.linkInput = inputLink;
        this.instagramLayout = instagramLinear;
        this.joshLayout = joshLinear;
        this.moreAppsLayout = layoutMoreApp;
        this.rateLayout = layoutRate;
        this.shareIcon = layoutShare;
        this.likeeLayout = likeeLinear;
        this.mitronLayout = mitronLinear;
        this.mojLayout = mojLinear;
        this.mxTakatakLayout = mxtakatakLinear;
        this.progressBar = progressBar;
        this.roposoLayout = roposoLinear;
        this.sharechatLayout = sharechatLinear;
        this.tiktokLayout = tiktokLinear;
        this.twitterLayout = twitterLinear;
        this.whatsappLayout = whatsappLinear;
    }
}
