/*
 * Maps 60 layout ids to binding objects and back again, so a view inflated from one of those
 * layouts can be wrapped in its matching binding class. getDataBinder(DataBindingComponent, View,
 * int) picks a case by layout id and checks that the root view's tag is the exact string tied to
 * that layout. Only then does it construct the binding. getLayoutId runs the other way, turning
 * such a tag into the layout id, and its switch lists the same 60 layouts with the same tag
 * strings. convertBrIdToString turns a small integer id into a property name from a fixed
 * three-entry table. Apart from that table the class holds no state, so its methods can be called
 * in any order.
 */
package android.databinding;

import android.view.View;

import com.zalratec.vmnovel.databinding.AtClassifyRankBinding;
import com.zalratec.vmnovel.databinding.DetailBinding;
import com.zalratec.vmnovel.databinding.FragmentMineBinding;
import com.zalratec.vmnovel.databinding.FragmentRank2Binding;
import com.zalratec.vmnovel.databinding.FgRank3Binding;
import com.zalratec.vmnovel.databinding.FgRankBinding;
import com.zalratec.vmnovel.databinding.FgRecyclerviewRefreshBinding;
import com.zalratec.vmnovel.databinding.HeaderDetail2Binding;
import com.zalratec.vmnovel.databinding.DetailHeader3Binding;
import com.zalratec.vmnovel.databinding.HeaderDetailBinding;
import com.zalratec.vmnovel.databinding.BookMode2Binding;
import com.zalratec.vmnovel.databinding.BookRack3HeaderBinding;
import com.zalratec.vmnovel.databinding.BookrackGrid2Binding;
import com.zalratec.vmnovel.databinding.BookrackGridAd2Binding;
import com.zalratec.vmnovel.databinding.BookrackGridAdBinding;
import com.zalratec.vmnovel.databinding.BookrackGridItemBinding;
import com.zalratec.vmnovel.databinding.BookrackAdItemBinding;
import com.zalratec.vmnovel.databinding.BookrackItemBinding;
import com.zalratec.vmnovel.databinding.CatalogItemBinding;
import com.zalratec.vmnovel.databinding.ClassifyItemBinding;
import com.zalratec.vmnovel.databinding.DetailLikeBinding;
import com.zalratec.vmnovel.databinding.DetailLikeItemBinding;
import com.zalratec.vmnovel.databinding.ItDetailLikeBinding;
import com.zalratec.vmnovel.databinding.ItGdtAdContainerBinding;
import com.zalratec.vmnovel.databinding.ItRankBinding;
import com.zalratec.vmnovel.databinding.RankTitleBinding;
import com.zalratec.vmnovel.databinding.RankItemBinding;
import com.zalratec.vmnovel.databinding.VipPayWayBinding;
import com.zalratec.vmnovel.databinding.VipAtProduct2Binding;
import com.zalratec.vmnovel.databinding.VipAtProduct3Binding;
import com.zalratec.vmnovel.databinding.VipProductItemBinding;
import com.zalratec.vmnovel.databinding.DividerLine5Binding;
import com.zalratec.vmnovel.databinding.DetailFooterBinding;
import com.zalratec.vmnovel.databinding.FooterBottomlineBinding;
import com.zalratec.vmnovel.databinding.NoBookBinding;
import com.zalratec.vmnovel.databinding.VwNoNetBinding;
import com.zalratec.vmnovel.databinding.AtFeedbacklistBinding;
import com.zalratec.vmnovel.databinding.AtHistoryBinding;
import com.zalratec.vmnovel.databinding.AtHomeBinding;
import com.zalratec.vmnovel.databinding.AtLaunchBinding;
import com.zalratec.vmnovel.databinding.AtListenBookBinding;
import com.zalratec.vmnovel.databinding.AtLoginBinding;
import com.zalratec.vmnovel.databinding.AtReadSettingsBinding;
import com.zalratec.vmnovel.databinding.SettingBinding;
import com.zalratec.vmnovel.databinding.UserPrefsSexBinding;
import com.zalratec.vmnovel.databinding.UserPrefsBinding;
import com.zalratec.vmnovel.databinding.VipBinding;
import com.zalratec.vmnovel.databinding.VipBinding2;
import com.zalratec.vmnovel.databinding.VipBinding3;
import com.zalratec.vmnovel.databinding.DetailDrawerContainerBinding;
import com.zalratec.vmnovel.databinding.DetailMainContainerBinding;
import com.zalratec.vmnovel.databinding.FgBookRack2Binding;
import com.zalratec.vmnovel.databinding.FgBookRack3Binding;
import com.zalratec.vmnovel.databinding.FgBookRackBinding;
import com.zalratec.vmnovel.databinding.ClassifyTabsBinding;
import com.zalratec.vmnovel.databinding.ClassifyChannelsBinding;
import com.zalratec.vmnovel.databinding.ClassifyListBinding;
import com.zalratec.vmnovel.databinding.ClassifyRankBinding;
import com.zalratec.vmnovel.databinding.FgMine2Binding;
import com.zalratec.vmnovel.databinding.MineFragmentBinding;

/**
 * Subclasses DataBinderMapper and overrides its four lookups. Every answer comes from hard-coded
 * switches or the static table in BrLookup, so the mapper only knows the layouts listed here. A
 * layout gets a binding from this class only once it has a case in getDataBinder and a matching
 * tag case in getLayoutId.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Takes no arguments and keeps no per-instance data, so any number of instances behave the
     * same and share only the static BrLookup table.
     */
    public DataBinderMapperImpl() {
    }

    // Each layout's root view must carry the tag "layout/<name>_0" before its binding is created.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The switch keys on layoutId, and Java case labels must be compile-time constants, so
        // each layout id used here has to be a constant field visible when this class compiles.
        // Every one of the 60 cases runs the same steps. It reads the root view's tag, rejects a
        // null tag, rejects any tag but its own, then builds the binding from bindingComponent and
        // view. A layoutId with no case skips the switch entirely and reaches the final return
        // null.
        switch(layoutId) {
            case  com.zalratec.tomato.R.layout.at_detail: {
                // The tag is read as a plain Object, since a View tag can hold any type. A tag of
                // another type, such as an Integer, never equals the string checked below, so it
                // lands in the IllegalArgumentException branch with its toString value in the
                // message.
                Object tag = view.getTag();
                // The null test runs first so that a view that was never tagged gets its own
                // RuntimeException with a fixed message, separate from the
                // IllegalArgumentException for a wrong tag. The equals call below would only
                // return false on null, so only this order keeps the two failures apart.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The comparison is exact and case-sensitive, with the literal as receiver.
                // Example: layoutId is the at_detail id but the root carries "layout/at_home_0";
                // equals returns false and the message reads "The tag for at_detail is invalid.
                // Received: layout/at_home_0".
                if (!"layout/at_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_detail is invalid. Received: " + tag);
                }
                // Reached only after both checks pass, so a DetailBinding is built only over a
                // root whose tag names at_detail. A new binding object is created on every call
                // and nothing is cached here.
                return new DetailBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_feedbacklist: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_feedbacklist_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_feedbacklist is invalid. Received: " + tag);
                }
                return new AtFeedbacklistBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_history: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_history is invalid. Received: " + tag);
                }
                return new AtHistoryBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_home: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_home is invalid. Received: " + tag);
                }
                return new AtHomeBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_launch: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_launch_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_launch is invalid. Received: " + tag);
                }
                return new AtLaunchBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_listen_book: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_listen_book_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_listen_book is invalid. Received: " + tag);
                }
                return new AtListenBookBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_login: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_login is invalid. Received: " + tag);
                }
                return new AtLoginBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_user_prefs: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_user_prefs_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_user_prefs is invalid. Received: " + tag);
                }
                // at_user_prefs yields UserPrefsBinding, while at_user_prefs_2 below yields
                // UserPrefsSexBinding. The binding class names do not carry the layout suffix, so
                // trace a layout to its class through this switch rather than by name.
                return new UserPrefsBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_user_prefs_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_user_prefs_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_user_prefs_2 is invalid. Received: " + tag);
                }
                return new UserPrefsSexBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_vip: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_vip_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_vip is invalid. Received: " + tag);
                }
                // The three at_vip layouts map crosswise onto the Vip binding classes: at_vip
                // builds VipBinding3, at_vip2 builds VipBinding and at_vip3 builds VipBinding2.
                // Code that casts the result must use the class paired here with the layout it
                // inflated, or the cast fails at run time with ClassCastException.
                return new VipBinding3(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_vip2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_vip2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_vip2 is invalid. Received: " + tag);
                }
                // at_vip2 pairs with VipBinding, the class name without a digit, even though its
                // tag check names at_vip2.
                return new VipBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_vip3: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_vip3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_vip3 is invalid. Received: " + tag);
                }
                // at_vip3 pairs with VipBinding2. Its tag check still uses at_vip3, because the
                // tag always follows the layout name, never the class name.
                return new VipBinding2(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.detail_drawer_container: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/detail_drawer_container_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for detail_drawer_container is invalid. Received: " + tag);
                }
                return new DetailDrawerContainerBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.detail_main_container: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/detail_main_container_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for detail_main_container is invalid. Received: " + tag);
                }
                return new DetailMainContainerBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_book_rack: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_book_rack_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_book_rack is invalid. Received: " + tag);
                }
                // fg_book_rack and its _2 and _3 variants each have their own tag and their own
                // binding class. A root inflated from one variant and passed with another
                // variant's layout id fails the tag check and throws rather than building the
                // wrong binding.
                return new FgBookRackBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_book_rack_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_book_rack_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_book_rack_2 is invalid. Received: " + tag);
                }
                return new FgBookRack2Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_book_rack_3: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_book_rack_3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_book_rack_3 is invalid. Received: " + tag);
                }
                return new FgBookRack3Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_classify: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_classify_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_classify is invalid. Received: " + tag);
                }
                // fg_classify builds ClassifyListBinding, and the numbered variants below build
                // ClassifyTabsBinding and ClassifyChannelsBinding. None of the three class names
                // follows its layout name.
                return new ClassifyListBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_classify_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_classify_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_classify_2 is invalid. Received: " + tag);
                }
                return new ClassifyTabsBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_classify_3: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_classify_3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_classify_3 is invalid. Received: " + tag);
                }
                return new ClassifyChannelsBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_classifyrank_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_classifyrank_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_classifyrank_2 is invalid. Received: " + tag);
                }
                // fg_classifyrank_2 builds ClassifyRankBinding, which is a different class from
                // the AtClassifyRankBinding built near the end of the switch for at_classify_rank.
                // Their tags differ too, so neither binding can be built over the other layout's
                // root.
                return new ClassifyRankBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_mine: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_mine_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_mine is invalid. Received: " + tag);
                }
                // The fg_mine layouts map to FragmentMineBinding, FgMine2Binding and
                // MineFragmentBinding in that order, three different naming styles for one family
                // of layouts.
                return new FragmentMineBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_mine_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_mine_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_mine_2 is invalid. Received: " + tag);
                }
                return new FgMine2Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_mine_3: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_mine_3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_mine_3 is invalid. Received: " + tag);
                }
                return new MineFragmentBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_rank: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_rank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_rank is invalid. Received: " + tag);
                }
                return new FgRankBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_rank_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_rank_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_rank_2 is invalid. Received: " + tag);
                }
                // fg_rank_2 builds FragmentRank2Binding, while fg_rank and fg_rank_3 build
                // FgRankBinding and FgRank3Binding.
                return new FragmentRank2Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_rank_3: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_rank_3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_rank_3 is invalid. Received: " + tag);
                }
                return new FgRank3Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.fg_recyclerview_refresh: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fg_recyclerview_refresh_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fg_recyclerview_refresh is invalid. Received: " + tag);
                }
                return new FgRecyclerviewRefreshBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.header_detail: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/header_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for header_detail is invalid. Received: " + tag);
                }
                return new HeaderDetailBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.header_detail_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/header_detail_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for header_detail_2 is invalid. Received: " + tag);
                }
                return new HeaderDetail2Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.header_detail_3: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/header_detail_3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for header_detail_3 is invalid. Received: " + tag);
                }
                // header_detail_3 builds DetailHeader3Binding, with its words in the reverse order
                // from HeaderDetailBinding and HeaderDetail2Binding above.
                return new DetailHeader3Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_book_mode_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_book_mode_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_book_mode_2 is invalid. Received: " + tag);
                }
                return new BookMode2Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_book_rack3_header: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_book_rack3_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_book_rack3_header is invalid. Received: " + tag);
                }
                return new BookRack3HeaderBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_bookrack_grid: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_bookrack_grid_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_bookrack_grid is invalid. Received: " + tag);
                }
                // it_bookrack_grid builds BookrackGridItemBinding, whereas its numbered and ad
                // variants below keep names closer to their layouts.
                return new BookrackGridItemBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_bookrack_grid_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_bookrack_grid_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_bookrack_grid_2 is invalid. Received: " + tag);
                }
                return new BookrackGrid2Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_bookrack_grid_ad: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_bookrack_grid_ad_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_bookrack_grid_ad is invalid. Received: " + tag);
                }
                return new BookrackGridAdBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_bookrack_grid_ad2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_bookrack_grid_ad2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_bookrack_grid_ad2 is invalid. Received: " + tag);
                }
                return new BookrackGridAd2Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_bookrack_list: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_bookrack_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_bookrack_list is invalid. Received: " + tag);
                }
                // The two it_bookrack_list layouts build BookrackItemBinding and
                // BookrackAdItemBinding; the word list appears in neither class name.
                return new BookrackItemBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_bookrack_list_ad: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_bookrack_list_ad_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_bookrack_list_ad is invalid. Received: " + tag);
                }
                return new BookrackAdItemBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_catalog: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_catalog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_catalog is invalid. Received: " + tag);
                }
                return new CatalogItemBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_classify: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_classify_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_classify is invalid. Received: " + tag);
                }
                return new ClassifyItemBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_detail_like: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_detail_like_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_detail_like is invalid. Received: " + tag);
                }
                // The three it_detail_like layouts build ItDetailLikeBinding, DetailLikeBinding
                // and DetailLikeItemBinding respectively, so the numbered suffix of the layout
                // does not show in the class name.
                return new ItDetailLikeBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_detail_like_2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_detail_like_2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_detail_like_2 is invalid. Received: " + tag);
                }
                return new DetailLikeBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_detail_like_3: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_detail_like_3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_detail_like_3 is invalid. Received: " + tag);
                }
                return new DetailLikeItemBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_gdt_ad_container: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_gdt_ad_container_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_gdt_ad_container is invalid. Received: " + tag);
                }
                // it_gdt_ad_container keeps its full name in ItGdtAdContainerBinding, one of the
                // cases where the class and layout names line up.
                return new ItGdtAdContainerBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_rank: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_rank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_rank is invalid. Received: " + tag);
                }
                return new ItRankBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_rank_title: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_rank_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_rank_title is invalid. Received: " + tag);
                }
                return new RankTitleBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_rankfg_3: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_rankfg_3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_rankfg_3 is invalid. Received: " + tag);
                }
                // it_rankfg_3 builds RankItemBinding, which is a different class from
                // ItRankBinding, built for it_rank above.
                return new RankItemBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_vipat_pay_way: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_vipat_pay_way_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_vipat_pay_way is invalid. Received: " + tag);
                }
                return new VipPayWayBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_vipat_product: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_vipat_product_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_vipat_product is invalid. Received: " + tag);
                }
                // it_vipat_product builds VipProductItemBinding, while the numbered variants below
                // build VipAtProduct2Binding and VipAtProduct3Binding.
                return new VipProductItemBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_vipat_product2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_vipat_product2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_vipat_product2 is invalid. Received: " + tag);
                }
                return new VipAtProduct2Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.it_vipat_product3: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/it_vipat_product3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for it_vipat_product3 is invalid. Received: " + tag);
                }
                return new VipAtProduct3Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.vm_divider_line5: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/vm_divider_line5_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for vm_divider_line5 is invalid. Received: " + tag);
                }
                // vm_divider_line5 is the only layout here whose name starts with vm_, and it
                // builds DividerLine5Binding.
                return new DividerLine5Binding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.vw_detail_footer: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/vw_detail_footer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for vw_detail_footer is invalid. Received: " + tag);
                }
                return new DetailFooterBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.vw_footer_bottomline: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/vw_footer_bottomline_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for vw_footer_bottomline is invalid. Received: " + tag);
                }
                return new FooterBottomlineBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.vw_no_book: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/vw_no_book_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for vw_no_book is invalid. Received: " + tag);
                }
                return new NoBookBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.vw_no_net: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/vw_no_net_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for vw_no_net is invalid. Received: " + tag);
                }
                // vw_no_net builds VwNoNetBinding, while vw_no_book just above builds
                // NoBookBinding without the prefix.
                return new VwNoNetBinding(bindingComponent, view);
            }
            // These three cases sit after the vw_ layouts rather than among the other at_ cases.
            // Order among int cases has no effect on which case matches, so a new case can go
            // anywhere in the switch.
            case  com.zalratec.tomato.R.layout.at_classify_rank: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_classify_rank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_classify_rank is invalid. Received: " + tag);
                }
                return new AtClassifyRankBinding(bindingComponent, view);
            }
            case  com.zalratec.tomato.R.layout.at_read_settings: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_read_settings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_read_settings is invalid. Received: " + tag);
                }
                return new AtReadSettingsBinding(bindingComponent, view);
            }
            // at_setting builds SettingBinding. After this last case the switch ends, and any
            // unmatched id falls through to the null return.
            case  com.zalratec.tomato.R.layout.at_setting: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/at_setting_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for at_setting is invalid. Received: " + tag);
                }
                return new SettingBinding(bindingComponent, view);
            }
        }
        // Reached for any layoutId with no case above. The caller gets null rather than an
        // exception and must check the result before use. No tag is read on this path, so an
        // unknown id never throws here.
        return null;
    }

    /**
     * The overload for several root views returns null for every input, whatever the views and
     * layoutId. None of the 60 layouts is served through this path, so a caller holding several
     * roots gets no binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Neither views nor bindingComponent is read, so even a null array causes no exception
        // here.
        return null;
    }

    /**
     * Inverts the tag check in getDataBinder: it takes the tag string found on a root view and
     * returns the layout id whose case in getDataBinder accepts that same tag. Example:
     * "layout/fg_mine_2_0" returns the fg_mine_2 id, and passing that id with the same view to
     * getDataBinder yields an FgMine2Binding.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the switch, which matters because a Java switch on a null
        // String throws NullPointerException. An unknown tag also returns 0, so callers cannot
        // tell the two cases apart.
        if (tag == null) {
            return 0;
        }
        // A string switch matches by hashCode and then equals, so matching is exact and
        // case-sensitive. The order of the cases, which differs from getDataBinder, has no effect.
        // Example: "layout/fg_mine_2" without the _0 suffix, or "Layout/fg_mine_2_0", matches
        // nothing and falls to default.
        switch(tag) {
            case "layout/it_rank_0":
                return com.zalratec.tomato.R.layout.it_rank;
            // "layout/at_vip_0" gives the at_vip id, which getDataBinder turns into VipBinding3.
            // The Vip binding classes are reached only through the layout id, never by a tag
            // naming the class.
            case "layout/at_vip_0":
                return com.zalratec.tomato.R.layout.at_vip;
            case "layout/it_bookrack_list_ad_0":
                return com.zalratec.tomato.R.layout.it_bookrack_list_ad;
            case "layout/at_launch_0":
                return com.zalratec.tomato.R.layout.at_launch;
            case "layout/it_detail_like_2_0":
                return com.zalratec.tomato.R.layout.it_detail_like_2;
            case "layout/it_detail_like_3_0":
                return com.zalratec.tomato.R.layout.it_detail_like_3;
            case "layout/at_read_settings_0":
                return com.zalratec.tomato.R.layout.at_read_settings;
            case "layout/fg_book_rack_2_0":
                return com.zalratec.tomato.R.layout.fg_book_rack_2;
            case "layout/fg_book_rack_3_0":
                return com.zalratec.tomato.R.layout.fg_book_rack_3;
            case "layout/fg_classifyrank_2_0":
                return com.zalratec.tomato.R.layout.fg_classifyrank_2;
            case "layout/it_rank_title_0":
                return com.zalratec.tomato.R.layout.it_rank_title;
            case "layout/at_feedbacklist_0":
                return com.zalratec.tomato.R.layout.at_feedbacklist;
            case "layout/it_book_mode_2_0":
                return com.zalratec.tomato.R.layout.it_book_mode_2;
            case "layout/header_detail_0":
                return com.zalratec.tomato.R.layout.header_detail;
            case "layout/at_setting_0":
                return com.zalratec.tomato.R.layout.at_setting;
            case "layout/vm_divider_line5_0":
                return com.zalratec.tomato.R.layout.vm_divider_line5;
            case "layout/it_rankfg_3_0":
                return com.zalratec.tomato.R.layout.it_rankfg_3;
            case "layout/it_book_rack3_header_0":
                return com.zalratec.tomato.R.layout.it_book_rack3_header;
            case "layout/at_user_prefs_2_0":
                return com.zalratec.tomato.R.layout.at_user_prefs_2;
            case "layout/at_home_0":
                return com.zalratec.tomato.R.layout.at_home;
            case "layout/at_history_0":
                return com.zalratec.tomato.R.layout.at_history;
            case "layout/it_detail_like_0":
                return com.zalratec.tomato.R.layout.it_detail_like;
            case "layout/vw_no_book_0":
                return com.zalratec.tomato.R.layout.vw_no_book;
            case "layout/at_vip2_0":
                return com.zalratec.tomato.R.layout.at_vip2;
            case "layout/at_vip3_0":
                return com.zalratec.tomato.R.layout.at_vip3;
            case "layout/it_bookrack_grid_2_0":
                return com.zalratec.tomato.R.layout.it_bookrack_grid_2;
            case "layout/it_bookrack_grid_0":
                return com.zalratec.tomato.R.layout.it_bookrack_grid;
            case "layout/fg_book_rack_0":
                return com.zalratec.tomato.R.layout.fg_book_rack;
            case "layout/it_bookrack_list_0":
                return com.zalratec.tomato.R.layout.it_bookrack_list;
            case "layout/it_catalog_0":
                return com.zalratec.tomato.R.layout.it_catalog;
            case "layout/fg_recyclerview_refresh_0":
                return com.zalratec.tomato.R.layout.fg_recyclerview_refresh;
            case "layout/detail_drawer_container_0":
                return com.zalratec.tomato.R.layout.detail_drawer_container;
            case "layout/fg_mine_2_0":
                return com.zalratec.tomato.R.layout.fg_mine_2;
            case "layout/fg_mine_3_0":
                return com.zalratec.tomato.R.layout.fg_mine_3;
            case "layout/at_login_0":
                return com.zalratec.tomato.R.layout.at_login;
            // "layout/fg_classify_0" and "layout/fg_classifyrank_2_0" are distinct strings, and a
            // tag must match in full, so a shared prefix never selects the shorter name.
            case "layout/fg_classify_0":
                return com.zalratec.tomato.R.layout.fg_classify;
            case "layout/it_bookrack_grid_ad_0":
                return com.zalratec.tomato.R.layout.it_bookrack_grid_ad;
            case "layout/at_detail_0":
                return com.zalratec.tomato.R.layout.at_detail;
            case "layout/at_user_prefs_0":
                return com.zalratec.tomato.R.layout.at_user_prefs;
            case "layout/header_detail_2_0":
                return com.zalratec.tomato.R.layout.header_detail_2;
            case "layout/header_detail_3_0":
                return com.zalratec.tomato.R.layout.header_detail_3;
            case "layout/fg_classify_2_0":
                return com.zalratec.tomato.R.layout.fg_classify_2;
            case "layout/fg_classify_3_0":
                return com.zalratec.tomato.R.layout.fg_classify_3;
            // "layout/it_vipat_product_0" returns the id that getDataBinder maps to
            // VipProductItemBinding. Adding a layout needs a string case here and an int case
            // there, since neither switch is built from the other.
            case "layout/it_vipat_product_0":
                return com.zalratec.tomato.R.layout.it_vipat_product;
            case "layout/vw_footer_bottomline_0":
                return com.zalratec.tomato.R.layout.vw_footer_bottomline;
            case "layout/vw_no_net_0":
                return com.zalratec.tomato.R.layout.vw_no_net;
            case "layout/it_gdt_ad_container_0":
                return com.zalratec.tomato.R.layout.it_gdt_ad_container;
            case "layout/it_classify_0":
                return com.zalratec.tomato.R.layout.it_classify;
            case "layout/at_listen_book_0":
                return com.zalratec.tomato.R.layout.at_listen_book;
            case "layout/it_vipat_pay_way_0":
                return com.zalratec.tomato.R.layout.it_vipat_pay_way;
            case "layout/vw_detail_footer_0":
                return com.zalratec.tomato.R.layout.vw_detail_footer;
            case "layout/it_vipat_product2_0":
                return com.zalratec.tomato.R.layout.it_vipat_product2;
            case "layout/it_vipat_product3_0":
                return com.zalratec.tomato.R.layout.it_vipat_product3;
            // This tag ends in ad2_0 while the plain grid variant ends in grid_2_0. Each tag must
            // copy its layout name exactly, underscores and digits included, or it falls to
            // default.
            case "layout/it_bookrack_grid_ad2_0":
                return com.zalratec.tomato.R.layout.it_bookrack_grid_ad2;
            case "layout/at_classify_rank_0":
                return com.zalratec.tomato.R.layout.at_classify_rank;
            case "layout/fg_mine_0":
                return com.zalratec.tomato.R.layout.fg_mine;
            case "layout/fg_rank_2_0":
                return com.zalratec.tomato.R.layout.fg_rank_2;
            case "layout/fg_rank_3_0":
                return com.zalratec.tomato.R.layout.fg_rank_3;
            case "layout/detail_main_container_0":
                return com.zalratec.tomato.R.layout.detail_main_container;
            case "layout/fg_rank_0":
                return com.zalratec.tomato.R.layout.fg_rank;
            // default only breaks out, so every tag not listed above reaches the final return 0.
            default:
                break;
        }
        // 0 is returned for every non-null tag not listed, so it marks "no layout" for callers,
        // just as it does for a null tag.
        return 0;
    }

    /**
     * Turns a numeric property id into its name by indexing the keys array of BrLookup: 0 gives
     * "_all", 1 gives "adapter" and 2 gives "viewModel". Any id outside 0 to 2 returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Both bounds are checked before indexing, so -1 or 3 return null instead of throwing
        // ArrayIndexOutOfBoundsException. The upper bound reads keys.length, so adding a name to
        // the array widens the accepted range without changing this method.
        if (localId >= 0 && localId < BrLookup.keys.length) {
            // The array position is the id, so reordering keys changes which name each id returns.
            return BrLookup.keys[localId];
        }
        // null is the only signal of an id outside the table.
        return null;
    }

    /**
     * Holds the id-to-name table in a nested static class. Under Java class initialization rules,
     * the array is built the first time BrLookup.keys is read, which here happens on the first
     * convertBrIdToString call rather than when the mapper is constructed.
     */
    private static class BrLookup {
        /**
         * Three names at indexes 0, 1 and 2. The array is static and not final, so one copy is
         * shared by every mapper instance.
         */
        static String[] keys = {"_all", "adapter", "viewModel"};
    }
}
