/*
 * Lists the .mp4 files saved in subfolders of a named folder inside the public Downloads
 * directory, as a two-column grid under a horizontal strip of tabs, and shows one banner ad chosen
 * at start-up. onCreate fills folderNames, binds the tab strip, picks the banner and then calls
 * loadAllFolders. filterByTab later reloads either one subfolder or all of them. Both loaders
 * rebuild the shared videoItems list, reset itemCount and nextPageMark, insert a null entry after
 * each run of six videos, and finish in updateGridAdapter. openPlayer passes a chosen file's path
 * on to PlayerActivity.
 */
package com.galvarix.videoder.framework.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GalleryAdapter;
import adapter.TabAdapter2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galvarix.videoder.R;
import com.galvarix.videoder.framework.utils.AllAdsShowing;

import viewmodels.SavedVideo;

import app.download.AppPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The view fields stay null until onCreate looks them up, so loadFolder, loadAllFolders,
 * updateGridAdapter and the banner methods must not run before that.
 */
public class GallaryPlayerActivity extends AppCompatActivity {
    public RecyclerView fileListView;
    public RecyclerView tabRecyclerView;
    public RelativeLayout noDataLayout;
    /**
     * Tab labels in display order. Index 0 is the literal "All" and indices 1 to 12 are subfolder
     * names that loadAllFolders reads by fixed position, so the list must hold at least 13 entries
     * before that method runs.
     */
    public ArrayList<String> folderNames;
    /**
     * Backing list handed to GalleryAdapter. Besides SavedVideo entries it holds the null entries
     * the loaders insert, so it has more entries than videos once more than six are found; 13
     * videos give 15 entries.
     */
    public ArrayList<SavedVideo> videoItems;
    public ImageView backButton;
    /**
     * Read in onCreate to decide which banner network, if any, is shown.
     */
    public AppPreferences adsPref;
    public MaxAdView applovin_banner_adview;
    public AdView admob_banner_adview;
    public LinearLayout banner_FB_Container;

    /**
     * Placeholder spacing state. nextPageMark is the itemCount at which the next null entry is
     * inserted, and it moves up by 6 each time. Both start again whenever the list is rebuilt.
     */
    public int nextPageMark = 6;
    /**
     * Counts real videos added since the last reset, with nulls not counted. Comparing it to
     * nextPageMark therefore places a null before the 7th, 13th, 19th video and so on.
     */
    public int itemCount = 0;

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network, as in airplane mode, it returns false. In onCreate it gates all ad setup.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    /**
     * Method-reference target for the back arrow's click listener. The view argument is ignored
     * and the normal back handling runs.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }


    /**
     * Makes the AdMob view the only visible banner and starts a load with a default request; the
     * other two views go to GONE so they take no layout space.
     */
    public void showAdmobBanner() {
        admob_banner_adview.setVisibility(View.VISIBLE);
        banner_FB_Container.setVisibility(View.GONE);
        applovin_banner_adview.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        admob_banner_adview.loadAd(adRequest);
    }


    /**
     * Only switches visibility. The Facebook banner itself is loaded separately through
     * AllAdsShowing.loadFacebookBanner, which onCreate calls right after this.
     */
    public void showFacebookBanner() {
        applovin_banner_adview.setVisibility(View.GONE);
        banner_FB_Container.setVisibility(View.VISIBLE);
        admob_banner_adview.setVisibility(View.GONE);
    }

    /**
     * Rebuilds videoItems from one subfolder and redraws the grid. If the parent folder is
     * missing, it shows the no-data view, hides the grid and returns without building an adapter.
     * If only the subfolder is missing, the emptied list still goes to updateGridAdapter, which
     * then shows the no-data view.
     */
    public void loadFolder(String folderName) {
        // The counters are reset together with the list so placeholder spacing starts from zero on
        // each load; stale values would shift every null position by the previous video count.
        videoItems.clear();
        itemCount = 0;
        nextPageMark = 6;
        // The parent folder is Downloads/<R.string.director>. The subfolder path below is built
        // the same way with the folder name appended.
        File folder = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.director));
        if (!(folder.exists() && folder.isDirectory())) {
            noDataLayout.setVisibility(View.VISIBLE);
            fileListView.setVisibility(View.GONE);
        } else {
            File file = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/" + folderName);
            if (file.exists()) {
                // Entries come back in the order the file system gives, so the grid is not sorted
                // by name or date.
                File[] listFiles = file.listFiles();
                for (int j = 0; j < listFiles.length; j++) {
                    String fileName = listFiles[j].getName();
                    // A plain, case-sensitive substring test: a name containing .mp4 anywhere
                    // passes, so clip.mp4.tmp is listed while CLIP.MP4 is skipped.
                    if (fileName.contains(".mp4")) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[j].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        // Despite its name, this holds the last-modified time as month/day/year,
                        // two spaces, then a 12-hour time with an AM/PM marker, in the default
                        // locale and time zone. That string is what goes in as SavedVideo's second
                        // argument.
                        String size = simpleDateFormat.format(new Date(long_date));
                        // every six videos a null placeholder entry is inserted into the list
                        if(nextPageMark==itemCount) {
                            // Trace with 8 videos: when the 7th arrives itemCount is 6, so a null
                            // is added and the mark moves to 12. The list ends as 6 videos, null,
                            // 2 videos, which is 9 entries.
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(fileName, size, "", listFiles[j].getAbsolutePath()));
                    }
                }
            }
            // Reached whether or not the subfolder existed, so an empty or missing subfolder ends
            // with the no-data view.
            updateGridAdapter();
        }
    }


    /**
     * Rebuilds videoItems from each subfolder named at folderNames indices 1 to 12, one block per
     * index in list order, then redraws once. The counters are reset only here and carry across
     * folders, so null spacing runs over the combined list. With 4 videos in the first folder and
     * 5 in the second, the null lands before the second folder's third video. A missing parent
     * folder shows the no-data view without building an adapter; a missing subfolder is skipped.
     */
    public final void loadAllFolders() {
        videoItems.clear();
        itemCount = 0;
        nextPageMark = 6;

        File folder = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.director));
        if (!(folder.exists() && folder.isDirectory())) {
            noDataLayout.setVisibility(View.VISIBLE);
            fileListView.setVisibility(View.GONE);

        } else {

            // Index 0 ("All") is skipped because it is a tab label, not a folder. Each get from 1
            // to 12 throws IndexOutOfBoundsException if folderNames is shorter than 13 entries.
            File file = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(1));
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                for (int i = 0; i < listFiles.length; i++) {

                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }
                }
            }
            // Same scan for the next subfolder. Neither videoItems nor the counters are reset
            // between blocks, so results append after the previous folder's entries.
            File file1 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(2));
            if (file1.exists()) {
                File[] listFiles = file1.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            File file2 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(3));
            if (file2.exists()) {
                File[] listFiles = file2.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            // Blocks differ only in the folderNames index they read; the per-file steps match the
            // first block.
            File file3 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(4));
            if (file3.exists()) {
                File[] listFiles = file3.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            File file4 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(5));
            if (file4.exists()) {
                File[] listFiles = file4.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            File file5 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(6));
            if (file5.exists()) {
                File[] listFiles = file5.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            File file6 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(7));
            if (file6.exists()) {
                File[] listFiles = file6.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            File file7 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(8));
            if (file7.exists()) {
                File[] listFiles = file7.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            File file8 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(9));
            if (file8.exists()) {
                File[] listFiles = file8.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            File file9 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(10));
            if (file9.exists()) {
                File[] listFiles = file9.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            File file10 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            +  getString(R.string.director) + "/"
                            + folderNames.get(11));
            if (file10.exists()) {
                File[] listFiles = file10.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }

                }
            }

            // Index 12 is the last entry onCreate adds. Names added after it are not scanned here,
            // because each index is read by its own block rather than by a loop.
            File file11 = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/"
                            + getString(R.string.director) + "/"
                            + folderNames.get(12));
            if (file11.exists()) {
                File[] listFiles = file11.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    String name = listFiles[i].getName();
                    if (name.contains(".mp4")) {
                        String size = null;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy  hh:mm a");
                        String path = listFiles[i].getAbsolutePath();
                        File f = new File(path);
                        Long long_date = f.lastModified();
                        size = simpleDateFormat.format(new Date(long_date));
                        if(nextPageMark==itemCount) {
                            nextPageMark=nextPageMark+6;
                            videoItems.add(null);
                        }
                        itemCount++;
                        videoItems.add(new SavedVideo(name, size, "", listFiles[i].getAbsolutePath()));

                    }
                }
            }

            // Called once after all twelve blocks, so the grid is rebuilt a single time. With no
            // videos anywhere, the empty list makes it show the no-data view.
            updateGridAdapter();


        }
    }


    /**
     * Starts PlayerActivity with the absolute path under the "VideoPath" extra. fileName is not
     * put into the intent.
     */
    public void openPlayer(String fileName, String filePath) {
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("VideoPath", filePath);
        startActivity(intent);
    }

    /**
     * An exact, case-sensitive match on "All" selects the combined scan. Any other label is used
     * directly as the subfolder name, so a tab's label must match the folder's name on disk.
     */
    public void filterByTab(String tab) {
        if (!tab.equals("All")) {
            loadFolder(tab);
        } else {
            loadAllFolders();
        }
    }

    /**
     * Builds a new two-column GridLayoutManager and a new GalleryAdapter over videoItems on every
     * call instead of notifying an existing adapter. Each reload therefore rebinds the whole grid
     * and starts again from the top.
     */
    public void updateGridAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(GallaryPlayerActivity.this, 2);
        fileListView.setLayoutManager(layoutManager);
        final GalleryAdapter adapter = new GalleryAdapter(GallaryPlayerActivity.this, videoItems);
        // Caches as many off-screen item views as there are entries, so rows scrolled away are
        // reused without rebinding; memory use grows with the list.
        fileListView.setItemViewCacheSize(videoItems.size());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 fills both columns and type 1 takes a single column. A type 0 entry
                // cannot share a row, so it always starts a new one.
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 2;
                    case 1:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        fileListView.setAdapter(adapter);
        // Checked after the adapter is set so the right view shows even for an empty list. Null
        // entries count toward size, but they exist only after six videos were found.
        if (videoItems.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            fileListView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            fileListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows only the AppLovin view, attaches a listener whose callbacks are all empty, then
     * requests a banner. Load and display results therefore change nothing in this activity.
     */
    public void showApplovinBanner() {
        admob_banner_adview.setVisibility(View.GONE);
        banner_FB_Container.setVisibility(View.GONE);
        applovin_banner_adview.setVisibility(View.VISIBLE);
        applovin_banner_adview.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
            }
        });
        applovin_banner_adview.loadAd();

    }

    /**
     * Defers to the default back handling; the back arrow also routes here through onBackClicked.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Order matters: setContentView comes before any findViewById, views are found before the
     * banner helpers touch them, and folderNames is filled before loadAllFolders reads indices 1
     * to 12.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary_player);


        // The navigation bar and status bar colours are set only on API 21 and later, where these
        // Window setters exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg_color));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.app_bg_color));
        }


        adsPref = new AppPreferences(GallaryPlayerActivity.this);

        folderNames = new ArrayList<String>();
        videoItems = new ArrayList<>();

        fileListView = findViewById(R.id.recyclerview_Filelist);
        tabRecyclerView = findViewById(R.id.recyclerview_tabLayout);
        noDataLayout = findViewById(R.id.relative_nodata);
        backButton = findViewById(R.id.img_back);
        admob_banner_adview = findViewById(R.id.banner_admob_gallery);
        applovin_banner_adview = findViewById(R.id.banner_applovin_Gallery);
        banner_FB_Container = findViewById(R.id.banner_Facebook_gallery);
        backButton.setOnClickListener(this::onBackClicked);

        // When offline, no ad code runs. When the stored name is "NONE", the per-network flags are
        // tried in a fixed priority: Facebook, then AdMob, then AppLovin. Otherwise the name
        // itself picks the network, and an unrecognised name picks none. Each branch shows one
        // banner and also triggers that network's interstitial through AllAdsShowing.
        if (isNetworkAvailable(GallaryPlayerActivity.this)) {
            if (adsPref.getAdsName().equals("NONE")) {
                if (adsPref.isFacebookAds()) {
                    showFacebookBanner();
                    AllAdsShowing.loadFacebookBanner(GallaryPlayerActivity.this, R.id.banner_Facebook_gallery);
                    AllAdsShowing.showFacebookInterstitial();
                } else {
                    if (adsPref.isAdmobAds()) {
                        showAdmobBanner();
                        AllAdsShowing.showAdmobInterstitial(GallaryPlayerActivity.this);
                    } else {
                        if (adsPref.isApplovinAds()) {
                            showApplovinBanner();
                            AllAdsShowing.showApplovinInterstitial();
                        }

                    }
                }

            } else {
                if (adsPref.getAdsName().equals("ADMOB")) {
                    showAdmobBanner();
                    AllAdsShowing.showAdmobInterstitial(GallaryPlayerActivity.this);
                } else {
                    if (adsPref.getAdsName().equals("FACEBOOK")) {
                        showFacebookBanner();
                        AllAdsShowing.loadFacebookBanner(GallaryPlayerActivity.this, R.id.banner_Facebook_gallery);
                        AllAdsShowing.showFacebookInterstitial();
                    } else {
                        if (adsPref.getAdsName().equals("APPLOVIN")) {
                            showApplovinBanner();
                            AllAdsShowing.showApplovinInterstitial();
                        }
                    }
                }

            }

        }

        // The same list is handed to TabAdapter2 and read by position in loadAllFolders, so
        // reordering or removing names changes both.
        folderNames.add("All");
        folderNames.add("Instagram");
        folderNames.add("Facebook");
        folderNames.add("Twitter");
        folderNames.add("TikTok");
        folderNames.add("Chingari");
        folderNames.add("Josh");
        folderNames.add("Likee");
        folderNames.add("Mitron");
        folderNames.add("Moj");
        folderNames.add("MxTakaTak");
        folderNames.add("Roposo");
        folderNames.add("ShareChat");


        // A horizontal, non-reversed list for the tabs, with one cached view per folder name.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(linearLayoutManager);
        tabRecyclerView.setItemViewCacheSize(folderNames.size());
        TabAdapter2 adapter2 = new TabAdapter2(GallaryPlayerActivity.this, folderNames);
        tabRecyclerView.setAdapter(adapter2);

        // The initial load shows all folders, matching the "All" entry at index 0.
        loadAllFolders();

    }

}
