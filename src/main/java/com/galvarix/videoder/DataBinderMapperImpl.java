/*
 * Finds the ViewDataBinding class for an inflated layout's root view in two steps. First,
 * layoutIds turns the R.layout id into a local index. Then getDataBinder compares the root view's
 * tag string and constructs the matching binding, so one layout can get different binding classes
 * for its layout and layout-land folders. An id that is not in layoutIds gives null. A registered
 * id whose view has a null or unexpected tag throws. The static block fills layoutIds when the
 * class loads, so it is complete before any lookup runs.
 */
package com.galvarix.videoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.WebViewBindingImpl;
import app.databinding.LanguageItemBinding;
import app.databinding.ActivityMitronBinding;
import app.databinding.PlayerThumbnailBinding;
import app.databinding.AdsHomeBinding;
import app.databinding.AdsHomeAltBinding;
import app.databinding.ImageDownloadItemBinding;
import app.databinding.DownloadPasteBindingImpl;
import app.databinding.DownloadPasteAltBindingImpl;
import app.databinding.PhotoViewBindingImpl;
import app.databinding.DownloadPasteThirdBindingImpl;
import app.databinding.GalleryBindingImpl;
import app.databinding.DownloadBinding;
import app.databinding.HomeTabsBinding;
import app.databinding.SpinnerListBinding;
import app.databinding.HeaderBinding;
import app.databinding.HeaderAltBinding;
import app.databinding.ShareBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.SettingsScreenBinding;
import app.databinding.StoriesResultsBinding;
import app.databinding.DownloadScreenBinding;
import app.databinding.EmptyResultsBinding;
import app.databinding.HomeScreenBinding;
import app.databinding.NoResultsListBinding;
import app.databinding.HomeContentBinding;
import app.databinding.ItemUsersListBinding;
import app.databinding.ActivityChingariBinding;
import app.databinding.StoriesSearchBinding;
import app.databinding.HomeDownloadBinding;
import app.databinding.HomeDownloadAltBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Turns an R.layout id into a local index from 1 to 27 that getDataBinder switches on. SparseIntArray.get
     * returns 0 for ids never put here, which both getDataBinder methods read as "not handled by this mapper".
     * Capacity 27 matches the entries put in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(27);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list always holds exactly one entry, the data binding library's base adapters
        // mapper, and the capacity of 1 matches that.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_josh maps to 10 and selects case 10. An id with no entry
        // maps to 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unregistered ids skip the tag checks entirely and reach the final return null.
        if (localizedLayoutId > 0) {
            // The tags compared below have the form folder/name_0, for example
            // "layout/activity_josh_0" or "layout-land/activity_gallery_0".
            Object tag = view.getTag();
            if (tag == null) {
                // A layout this mapper recognises but whose root view has no tag is an error here,
                // not a null result.
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                if ("layout/activity_chingari_0".equals(tag)) {
                    return new ActivityChingariBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_chingari is invalid. Received: " + tag);
            } else if (localizedLayoutId != 2) {
                // A new entry in layoutIds needs a matching case here. Otherwise its index matches
                // nothing and getDataBinder returns null without throwing.
                switch (localizedLayoutId) {
                    case 3:
                        if ("layout/activity_facebook_java_0".equals(tag)) {
                            return new StoriesSearchBinding(bindingComponent, view);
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
                    // activity_gallery has two variants: a layout-land tag gives
                    // SpinnerListBinding and a layout tag gives HomeTabsBinding. The two tags are
                    // distinct strings, so the order of the checks does not change the result.
                    case 7:
                        if ("layout-land/activity_gallery_0".equals(tag)) {
                            return new SpinnerListBinding(bindingComponent, view);
                        }
                        if ("layout/activity_gallery_0".equals(tag)) {
                            return new HomeTabsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
                    case 8:
                        if ("layout/activity_home_screen_0".equals(tag)) {
                            return new ShareBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_home_screen is invalid. Received: " + tag);
                    // Here too the folder in the tag chooses the class: layout-land gives
                    // DownloadScreenBinding and layout gives SettingsScreenBinding.
                    case 9:
                        if ("layout-land/activity_instagram_0".equals(tag)) {
                            return new DownloadScreenBinding(bindingComponent, view);
                        }
                        if ("layout/activity_instagram_0".equals(tag)) {
                            return new SettingsScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_instagram is invalid. Received: " + tag);
                    case 10:
                        if ("layout/activity_josh_0".equals(tag)) {
                            return new HomeScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_josh is invalid. Received: " + tag);
                    case 11:
                        if ("layout/activity_likee_0".equals(tag)) {
                            return new HomeContentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_likee is invalid. Received: " + tag);
                    // WebViewBindingImpl is also returned for activity_fblogin in case 4, so one
                    // binding class serves two layouts.
                    case 12:
                        if ("layout/activity_login_0".equals(tag)) {
                            return new WebViewBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                    case 13:
                        if ("layout/activity_mitron_0".equals(tag)) {
                            return new ActivityMitronBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_mitron is invalid. Received: " + tag);
                    case 14:
                        if ("layout/activity_moj_0".equals(tag)) {
                            return new AdsHomeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_moj is invalid. Received: " + tag);
                    case 15:
                        if ("layout/activity_mx_taka_tak_0".equals(tag)) {
                            return new AdsHomeAltBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_mx_taka_tak is invalid. Received: " + tag);
                    case 16:
                        if ("layout/activity_roposo_0".equals(tag)) {
                            return new DownloadPasteBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_roposo is invalid. Received: " + tag);
                    case 17:
                        if ("layout/activity_sharechat_0".equals(tag)) {
                            return new DownloadPasteAltBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_sharechat is invalid. Received: " + tag);
                    case 18:
                        if ("layout/activity_tik_tok_0".equals(tag)) {
                            return new DownloadPasteThirdBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
                    case 19:
                        if ("layout/activity_twitter_0".equals(tag)) {
                            return new DownloadBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_twitter is invalid. Received: " + tag);
                    // For activity_whatsapp the portrait tag is checked first and gives
                    // HeaderBinding. The layout-land tag gives HeaderAltBinding.
                    case 20:
                        if ("layout/activity_whatsapp_0".equals(tag)) {
                            return new HeaderBinding(bindingComponent, view);
                        }
                        if ("layout-land/activity_whatsapp_0".equals(tag)) {
                            return new HeaderAltBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_whatsapp is invalid. Received: " + tag);
                    // fragment_whatsapp_images gives SearchResultsBinding for its layout tag and
                    // StoriesResultsBinding for its layout-land tag.
                    case 21:
                        if ("layout/fragment_whatsapp_images_0".equals(tag)) {
                            return new SearchResultsBinding(bindingComponent, view);
                        }
                        if ("layout-land/fragment_whatsapp_images_0".equals(tag)) {
                            return new StoriesResultsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_whatsapp_images is invalid. Received: " + tag);
                    // fragment_whatsapp_videos splits the same way, between EmptyResultsBinding
                    // and NoResultsListBinding.
                    case 22:
                        if ("layout/fragment_whatsapp_videos_0".equals(tag)) {
                            return new EmptyResultsBinding(bindingComponent, view);
                        }
                        if ("layout-land/fragment_whatsapp_videos_0".equals(tag)) {
                            return new NoResultsListBinding(bindingComponent, view);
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
                            return new PlayerThumbnailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_videos_items is invalid. Received: " + tag);
                    // Cases 25 and 26 both build PlayerThumbnailBinding, but each one accepts only
                    // its own layout's tag.
                    case 26:
                        if ("layout/saved_items_layout_0".equals(tag)) {
                            return new PlayerThumbnailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for saved_items_layout is invalid. Received: " + tag);
                    case 27:
                        if ("layout/whatsapp_items_layout_0".equals(tag)) {
                            return new ImageDownloadItemBinding(bindingComponent, view);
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
        // Reached only for an unregistered layout id, because indexes 1 to 27 each end in a return
        // or a throw.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This variant never builds a binding. It returns null for a null or empty array, for an
        // unregistered id, or when the first view is tagged. For example, views = [v] with v
        // tagged "layout/activity_josh_0" and layoutId activity_josh gives index 10, the tag is
        // non-null, so the result is null.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a registered layout whose first view has a null tag, which is the same
        // error the single-view method raises.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * No layout here is bound from its tag alone (every caller names its layout), and no layout
     * declares a variable, so neither lookup has an entry.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, 0 included.
        return null;
    }

    static {
        // Pairs each layout id with the index getDataBinder switches on. Indices must stay unique, must start
        // at 1 because 0 means absent, and must match a case in getDataBinder.
        layoutIds.put(R.layout.activity_chingari, 1);
        layoutIds.put(R.layout.activity_facebook, 2);
        layoutIds.put(R.layout.activity_facebook_java, 3);
        layoutIds.put(R.layout.activity_fblogin, 4);
        layoutIds.put(R.layout.activity_full_view, 5);
        layoutIds.put(R.layout.activity_gallary_player, 6);
        // activity_gallery and activity_instagram at index 9 are among the layouts whose
        // layout-land variant gets its own binding class.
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
        // Indexes 25 and 26 map two different layouts to the same binding class in getDataBinder.
        layoutIds.put(R.layout.layout_videos_items, 25);
        layoutIds.put(R.layout.saved_items_layout, 26);
        // Index 27 is the highest and equals the initial capacity. More entries would only make
        // the SparseIntArray grow.
        layoutIds.put(R.layout.whatsapp_items_layout, 27);
    }
}
