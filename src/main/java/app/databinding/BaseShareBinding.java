package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the share screen's views. Field types follow the parameters, not the names: imgClose is a
 * TextView and layoutShare is an ImageView, so subclass casts for those slots must use these
 * types.
 */
public abstract class BaseShareBinding extends ViewDataBinding {
    public final RelativeLayout btnDownload;

    public final TextView btnPaste;

    public final LinearLayout chingariLinear;

    public final LinearLayout downloadedVIdeoLinear;

    public final LinearLayout facebookLinear;

    public final ImageView imgChingari;

    public final TextView imgClose;

    public final ImageView imgDownloadedVideo;

    public final ImageView imgFacebook;

    public final ImageView imgGift;

    public final ImageView imgInstagram;

    public final ImageView imgJosh;

    public final ImageView imgLikee;

    public final ImageView imgMitron;

    public final ImageView imgMoj;

    public final ImageView imgMoreApps;

    public final ImageView imgMxTakatak;

    public final ImageView imgRoposo;

    public final ImageView imgSharechat;

    public final ImageView imgTiktok;

    public final ImageView imgTwitter;

    public final ImageView imgWhatsapp;

    public final ImageView imgrateus;

    public final EditText inputLink;

    public final LinearLayout instagramLinear;

    public final LinearLayout joshLinear;

    public final LinearLayout layoutMoreApp;

    public final LinearLayout layoutRate;

    public final ImageView layoutShare;

    public final LinearLayout likeeLinear;

    public final LinearLayout mitronLinear;

    public final LinearLayout mojLinear;

    public final LinearLayout mxtakatakLinear;

    public final ProgressBar progressBar;

    public final LinearLayout roposoLinear;

    public final LinearLayout sharechatLinear;

    public final LinearLayout tiktokLinear;

    public final LinearLayout twitterLinear;

    public final LinearLayout whatsappLinear;

    /**
     * Forty-two view parameters sorted by name, with uppercase letters before lowercase, which is
     * why imgrateus follows imgWhatsapp. Long runs of ImageView and LinearLayout sit side by side,
     * so an argument in the wrong position still compiles and binds the wrong view.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnPaste = btnPaste;
        this.chingariLinear = chingariLinear;
        this.downloadedVIdeoLinear = downloadedVIdeoLinear;
        this.facebookLinear = facebookLinear;
        this.imgChingari = imgChingari;
        this.imgClose = imgClose;
        this.imgDownloadedVideo = imgDownloadedVideo;
        this.imgFacebook = imgFacebook;
        this.imgGift = imgGift;
        this.imgInstagram = imgInstagram;
        this.imgJosh = imgJosh;
        this.imgLikee = imgLikee;
        this.imgMitron = imgMitron;
        this.imgMoj = imgMoj;
        this.imgMoreApps = imgMoreApps;
        this.imgMxTakatak = imgMxTakatak;
        this.imgRoposo = imgRoposo;
        this.imgSharechat = imgSharechat;
        this.imgTiktok = imgTiktok;
        this.imgTwitter = imgTwitter;
        this.imgWhatsapp = imgWhatsapp;
        this.imgrateus = imgrateus;
        this.inputLink = inputLink;
        this.instagramLinear = instagramLinear;
        this.joshLinear = joshLinear;
        this.layoutMoreApp = layoutMoreApp;
        this.layoutRate = layoutRate;
        this.layoutShare = layoutShare;
        this.likeeLinear = likeeLinear;
        this.mitronLinear = mitronLinear;
        this.mojLinear = mojLinear;
        this.mxtakatakLinear = mxtakatakLinear;
        this.progressBar = progressBar;
        this.roposoLinear = roposoLinear;
        this.sharechatLinear = sharechatLinear;
        this.tiktokLinear = tiktokLinear;
        this.twitterLinear = twitterLinear;
        this.whatsappLinear = whatsappLinear;
    }
}
