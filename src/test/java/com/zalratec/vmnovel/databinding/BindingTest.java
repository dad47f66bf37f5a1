/*
 * Checks layout resources against a bare AppCompatActivity that Robolectric builds for each test
 * instance. everyLayoutInflates lists the files in src/main/res/layout, so the working directory
 * must be the module root. It finds each layout's R.layout constant by reflection and inflates it.
 * The second test binds a rank title item to it_rank_title and checks that the shown text follows
 * the item's LiveData.
 */
package com.zalratec.vmnovel.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalratec.tomato.R;
import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void everyLayoutInflates() throws Exception {
        // The app theme is set before inflating so theme attributes referenced by the layouts
        // resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String name : new File("src/main/res/layout").list()) {
            // "it_rank_title.xml" becomes "it_rank_title", the field name; a file without a
            // matching field makes getField throw NoSuchFieldException, which also fails the test.
            name = name.replace(".xml", "");
            try {
                // Attaching to a throwaway FrameLayout makes the inflater apply layout parameters
                // as it would under a real parent.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                // The wrapper names the layout that failed, which the bare exception would not.
                throw new AssertionError("layout " + name + " does not inflate", e);
            }
        }
    }

    @Test
    public void boundViewShowsTheViewModelsLiveValue() {
        activity.setTheme(R.style.AppTheme);
        RankTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.it_rank_title, null, false);
        RankViewModel rank = new RankViewModel(activity.getApplication());
        RankViewModel.RankTitleItemVM item = rank.new RankTitleItemVM(rank, "男生榜", 1);
        // Without a lifecycle owner the binding does not observe LiveData, and the later setValue
        // would never reach the view.
        binding.setLifecycleOwner(activity);
        binding.setVariable(BR.viewModel, item);
        binding.executePendingBindings();
        // The title is taken to be the first child of the layout's root group.
        TextView title = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);
        assertEquals("男生榜", title.getText().toString());

        item.getTitle().setValue("女生榜");
        // The binding applies the new value on a later main-looper pass, so the looper is idled
        // before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女生榜", title.getText().toString());
    }
}
