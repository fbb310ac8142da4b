package com.galvarix.videoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityLoginBinding;
import databinding.LanguageItemBinding;
import databinding.ActivityMitronBinding2;
import databinding.LayoutVideosItemsBinding;
import databinding.ActivityMojBinding;
import databinding.SavedItemsLayoutBinding;
import databinding.ActivityMxTakaTakBinding;
import databinding.WhatsappItemsLayoutBinding;
import databinding.ActivityRoposoBinding;
import databinding.ActivitySharechatBinding;
import app.databinding.PhotoViewBindingImpl;
import databinding.ActivityTikTokBinding;
import app.databinding.GalleryBindingImpl;
import databinding.ActivityTwitterBinding;
import databinding.ActivityGalleryBinding;
import databinding.ActivityGalleryLandBinding;
import databinding.ActivityWhatsappBinding;
import databinding.ActivityWhatsappLandBinding;
import databinding.ActivityHomeScreenBinding;
import databinding.FragmentWhatsappImagesBinding;
import databinding.ActivityInstagramBinding;
import databinding.FragmentWhatsappImagesLandBinding;
import databinding.ActivityInstagramLandBinding;
import databinding.FragmentWhatsappVideosBinding;
import databinding.ActivityJoshBinding;
import databinding.FragmentWhatsappVideosLandBinding;
import databinding.ActivityLikeeBinding;
import databinding.ItemUsersListBinding;
import app.databinding.ActivityChingariBinding2;
import databinding.ActivityFacebookJavaBinding;
import app.databinding.HomeDownloadBinding;
import app.databinding.HomeDownloadAltBinding;
import app.databinding.WebViewBindingImpl;

/**
 * Maps layout resource ids to their binding classes. For layouts with a landscape variant, the tag
 * on the inflated root view picks the concrete binding.
 */
public class DataBinderMapperImpl extends z0.d_2 {
    /**
     * Turns an R.layout id into a local index from 1 to 27 that b switches on. SparseIntArray.get
     * returns 0 for ids never put here, which b and c read as "not handled by this mapper".
     * Capacity 27 matches the entries put in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(27);

    /**
     * Lists further mappers to consult alongside this one. Only the library's base adapter mapper
     * is listed, hence capacity 1.
     */
    @Override
    public List<z0.d_2> a() {
        ArrayList<z0.d_2> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for one inflated root view. Returns null when the layout id is not in
     * layoutIds, so other mappers can try. Throws when the view has no tag, or a tag that names no
     * known variant of that layout.
     */
    @Override
    public ViewDataBinding b(z0.e_2 bindingComponent, View view, int mLayoutId) {
        // For example, R.layout.activity_gallery gives 7. An id that was never put gives 0 and
        // falls through to return null.
        int localizedLayoutId = layoutIds.get(mLayoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout must carry a tag, because the tag alone tells the landscape variant
            // from the default one.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                if ("layout/activity_chingari_0".equals(tag)) {
                    return new ActivityChingariBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_chingari is invalid. Received: " + tag);
            } else if (localizedLayoutId != 2) {
                // A new entry in layoutIds needs a matching case here. Otherwise its index matches
                // nothing and b returns null without throwing.
                switch (localizedLayoutId) {
                    case 3:
                        if ("layout/activity_facebook_java_0".equals(tag)) {
                            return new ActivityFacebookJavaBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_facebook_java is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_fblogin_0".equals(tag)) {
                            return new WebViewBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_fblogin is invalid. Received: " + tag);
                    case 5:
                        if ("layout/activity_full_view_0".equals(tag)) {
                            return new PhotoViewBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
                    case 6:
                        if ("layout/activity_gallary_player_0".equals(tag)) {
                            return new GalleryBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_gallary_player is invalid. Received: " + tag);
                    case 7:
                        // Each tag is compared for exact equality, so at most one check can match.
                        // The order of the two checks does not change the result.
                        if ("layout-land/activity_gallery_0".equals(tag)) {
                            return new ActivityGalleryLandBinding(bindingComponent, view);
                        }
                        if ("layout/activity_gallery_0".equals(tag)) {
                            return new ActivityGalleryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
                    case 8:
                        if ("layout/activity_home_screen_0".equals(tag)) {
                            return new ActivityHomeScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_home_screen is invalid. Received: " + tag);
                    case 9:
                        if ("layout-land/activity_instagram_0".equals(tag)) {
                            return new ActivityInstagramLandBinding(bindingComponent, view);
                        }
                        if ("layout/activity_instagram_0".equals(tag)) {
                            return new ActivityInstagramBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_instagram is invalid. Received: " + tag);
                    case 10:
                        if ("layout/activity_josh_0".equals(tag)) {
                            return new ActivityJoshBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_josh is invalid. Received: " + tag);
                    case 11:
                        if ("layout/activity_likee_0".equals(tag)) {
                            return new ActivityLikeeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_likee is invalid. Received: " + tag);
                    case 12:
                        if ("layout/activity_login_0".equals(tag)) {
                            return new ActivityLoginBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                    case 13:
                        if ("layout/activity_mitron_0".equals(tag)) {
                            return new ActivityMitronBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_mitron is invalid. Received: " + tag);
                    case 14:
                        if ("layout/activity_moj_0".equals(tag)) {
                            return new ActivityMojBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_moj is invalid. Received: " + tag);
                    case 15:
                        if ("layout/activity_mx_taka_tak_0".equals(tag)) {
                            return new ActivityMxTakaTakBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_mx_taka_tak is invalid. Received: " + tag);
                    case 16:
                        if ("layout/activity_roposo_0".equals(tag)) {
                            return new ActivityRoposoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_roposo is invalid. Received: " + tag);
                    case 17:
                        if ("layout/activity_sharechat_0".equals(tag)) {
                            return new ActivitySharechatBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_sharechat is invalid. Received: " + tag);
                    case 18:
                        if ("layout/activity_tik_tok_0".equals(tag)) {
                            return new ActivityTikTokBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
                    case 19:
                        if ("layout/activity_twitter_0".equals(tag)) {
                            return new ActivityTwitterBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_twitter is invalid. Received: " + tag);
                    case 20:
                        if ("layout/activity_whatsapp_0".equals(tag)) {
                            return new ActivityWhatsappBinding(bindingComponent, view);
                        }
                        if ("layout-land/activity_whatsapp_0".equals(tag)) {
                            return new ActivityWhatsappLandBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_whatsapp is invalid. Received: " + tag);
                    case 21:
                        if ("layout/fragment_whatsapp_images_0".equals(tag)) {
                            return new FragmentWhatsappImagesBinding(bindingComponent, view);
                        }
                        if ("layout-land/fragment_whatsapp_images_0".equals(tag)) {
                            return new FragmentWhatsappImagesLandBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_whatsapp_images is invalid. Received: " + tag);
                    case 22:
                        if ("layout/fragment_whatsapp_videos_0".equals(tag)) {
                            return new FragmentWhatsappVideosBinding(bindingComponent, view);
                        }
                        if ("layout-land/fragment_whatsapp_videos_0".equals(tag)) {
                            return new FragmentWhatsappVideosLandBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_whatsapp_videos is invalid. Received: " + tag);
                    case 23:
                        if ("layout/item_users_list_0".equals(tag)) {
                            return new ItemUsersListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_users_list is invalid. Received: " + tag);
                    case 24:
                        if ("layout/language_item_0".equals(tag)) {
                            return new LanguageItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
                    case 25:
                        if ("layout/layout_videos_items_0".equals(tag)) {
                            return new LayoutVideosItemsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_videos_items is invalid. Received: " + tag);
                    case 26:
                        if ("layout/saved_items_layout_0".equals(tag)) {
                            return new SavedItemsLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for saved_items_layout is invalid. Received: " + tag);
                    case 27:
                        if ("layout/whatsapp_items_layout_0".equals(tag)) {
                            return new WhatsappItemsLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for whatsapp_items_layout is invalid. Received: " + tag);
                }
            } else if ("layout-land/activity_facebook_0".equals(tag)) {
                return new HomeDownloadAltBinding(bindingComponent, view);
            } else {
                if ("layout/activity_facebook_0".equals(tag)) {
                    return new HomeDownloadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_facebook is invalid. Received: " + tag);
            }
        }
        // Reached for layout ids missing from layoutIds, or for an index the switch does not
        // cover.
        return null;
    }

    /**
     * Multi-root variant. No layout here has a multi-view binding, so this never returns a
     * binding. It returns null, or throws when the first view of a known layout has no tag.
     */
    @Override
    public ViewDataBinding c(z0.e_2 bindingComponent, View[] views, int layoutId) {
        // Short-circuit order matters. length is read only after the null check, and views[0] only
        // after the empty check, so a null or empty array returns null.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    static {
        // Pairs each layout id with the index b switches on. Indices must stay unique, must start
        // at 1 because 0 means absent, and must match a case in b.
        layoutIds.put(R.layout.activity_chingari, 1);
        layoutIds.put(R.layout.activity_facebook, 2);
        layoutIds.put(R.layout.activity_facebook_java, 3);
        layoutIds.put(R.layout.activity_fblogin, 4);
        layoutIds.put(R.layout.activity_full_view, 5);
        layoutIds.put(R.layout.activity_gallary_player, 6);
        layoutIds.put(R.layout.activity_gallery, 7);
        layoutIds.put(R.layout.activity_home_screen, 8);
        layoutIds.put(R.layout.activity_instagram, 9);
        layoutIds.put(R.layout.activity_josh, 10);
        layoutIds.put(R.layout.activity_likee, 11);
        layoutIds.put(R.layout.activity_login, 12);
        layoutIds.put(R.layout.activity_mitron, 13);
        layoutIds.put(R.layout.activity_moj, 14);
        layoutIds.put(R.layout.activity_mx_taka_tak, 15);
        layoutIds.put(R.layout.activity_roposo, 16);
        layoutIds.put(R.layout.activity_sharechat, 17);
        layoutIds.put(R.layout.activity_tik_tok, 18);
        layoutIds.put(R.layout.activity_twitter, 19);
        layoutIds.put(R.layout.activity_whatsapp, 20);
        layoutIds.put(R.layout.fragment_whatsapp_images, 21);
        layoutIds.put(R.layout.fragment_whatsapp_videos, 22);
        layoutIds.put(R.layout.item_users_list, 23);
        layoutIds.put(R.layout.language_item, 24);
        layoutIds.put(R.layout.layout_videos_items, 25);
        layoutIds.put(R.layout.saved_items_layout, 26);
        layoutIds.put(R.layout.whatsapp_items_layout, 27);
    }
}
