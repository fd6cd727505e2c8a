/*
 * Supplies the pages of a ViewPager of emoji grids. Each page is inflated from pager_item, and its
 * grid gets an ItemTypeAdapter over an Integer list held in a static field of ActivityUtils. Pages
 * 0 and 1 build their lists inline; pages 2 to 6 call an ActivityUtils fill method first and then
 * read the matching static list. The lists live in ActivityUtils, so they are state shared with
 * the rest of the program, and the pager can rebuild them each time it recreates a page. The page
 * view is both the object the pager keeps as the page key and the child view: instantiateItem adds
 * it, destroyItem removes it, and isViewFromObject matches the two by reference.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.pelletia.neoledkeyboard.R;

import app.themes.ActivityUtils;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * The class is final, and its three fields are public and final. They are assigned only in the
 * constructor, but other code can still read them and can change the contents of the pages list.
 */
public final class EmojiPagerAdapter extends PagerAdapter {
    /**
     * Raw ArrayList, so no element type is checked. The adapter holds this list by reference, so
     * adding or removing elements elsewhere changes what getCount reports. Under the PagerAdapter
     * contract, the pager must then be told through notifyDataSetChanged before it sees the new
     * count.
     */
    public final ArrayList pages;
    /**
     * Set once in the constructor from the context's LAYOUT_INFLATER_SERVICE, so every page is
     * inflated with the same context and theme.
     */
    public final LayoutInflater inflater;
    /**
     * The same context goes to every ItemTypeAdapter built in instantiateItem, so each grid's
     * adapter shares the context that produced the inflater.
     */
    public final Context context;
    /**
     * pages is kept only to supply the count in getCount; this class never reads its elements.
     */
    public EmojiPagerAdapter(Context context, ArrayList pages) {
        this.context = context;
        // Stored without a copy or a null check. A null list passes construction and only fails
        // later, when getCount calls size on it.
        this.pages = pages;
        // The inflater is looked up once from the context and reused for every page instantiateItem creates.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Removes the page that instantiateItem added for this position; the object passed in is that page's view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned from instantiateItem, so this cast holds only while pager_item's root
        // element is a LinearLayout. Any other root type throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }
    @Override
    public int getCount() {
        // The page count comes from pages alone, but instantiateItem fills grids only for positions 0 to 6. A
        // higher position still gets a page inflated and added, but its grid receives no adapter.
        return pages.size();
    }
    /**
     * The pager calls this for each position it needs near the current page and calls destroyItem
     * for pages that leave that window. A position can therefore be instantiated several times,
     * and each time, pages 0 and 1 rebuild their static list from scratch.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflate without attaching (false) and add the view by hand below. Attaching here would
        // return the container instead of the page view. The returned object must be the page
        // itself for the identity check in isViewFromObject and the cast in destroyItem.
        View view = inflater.inflate(R.layout.pager_item, container, false);
        // findViewById searches the freshly inflated page. If pager_item has no view with id grid,
        // gridView is null and the setAdapter call in any case below throws NullPointerException.
        // Positions outside 0 to 6 never touch it.
        GridView gridView = view.findViewById(R.id.grid);
        // Each page refills its shared emoji list and shows it in the grid
        switch (position) {
            // Page 0 first puts a new list into ActivityUtils.smileysAndPeople and then aliases it
            // as unicodes. Every add below therefore goes straight into the static list, because
            // both names point to the same object.
            case 0: {
                // A new list replaces the old field value rather than emptying it. Any code that
                // kept a reference to the previous list still holds that list's old contents,
                // while the field now points to the list filled here.
                ActivityUtils.smileysAndPeople = new ArrayList<>();
                ArrayList<Integer> unicodes = ActivityUtils.smileysAndPeople;
                unicodes.clear();
                // Each int literal is autoboxed to Integer on add. The list keeps the exact order
                // of the add calls, so moving a line here moves that value's index in the list
                // handed to the grid adapter.
                unicodes.add(0x1F600);
                unicodes.add(0x1F603);
                unicodes.add(0x1F604);
                unicodes.add(0x1F601);
                unicodes.add(0x1F606);
                unicodes.add(0x1F605);
                unicodes.add(0x1F923);
                unicodes.add(0x1F602);
                unicodes.add(0x1F642);
                unicodes.add(0x1F643);
                unicodes.add(0x1F609);
                unicodes.add(0x1F60A);
                unicodes.add(0x1F607);
                unicodes.add(0x1F617);
                // Most values here are above 0xFFFF, but a few, such as this one, are not. If a
                // value above 0xFFFF is later turned into a Java String as a code point, it takes
                // two chars (a surrogate pair), while a value at or below 0xFFFF takes one. Code
                // that measures or slices the resulting text must allow for both widths.
                unicodes.add(0x263A);
                unicodes.add(0x1F61A);
                unicodes.add(0x1F619);
                unicodes.add(0x1F60B);
                unicodes.add(0x1F61B);
                unicodes.add(0x1F61C);
                unicodes.add(0x1F61D);
                unicodes.add(0x1F911);
                unicodes.add(0x1F917);
                unicodes.add(0x1F910);
                unicodes.add(0x1F610);
                unicodes.add(0x1F611);
                unicodes.add(0x1F611);
                unicodes.add(0x1F60F);
                unicodes.add(0x1F612);
                unicodes.add(0x1F644);
                unicodes.add(0x1F62C);
                unicodes.add(0x1F925);
                unicodes.add(0x1F60C);
                unicodes.add(0x1F614);
                unicodes.add(0x1F62A);
                unicodes.add(0x1F924);
                unicodes.add(0x1F634);
                unicodes.add(0x1F637);
                unicodes.add(0x1F912);
                unicodes.add(0x1F915);
                unicodes.add(0x1F922);
                unicodes.add(0x1F927);
                unicodes.add(0x1F635);
                unicodes.add(0x1F920);
                unicodes.add(0x1F913);
                unicodes.add(0x1F615);
                unicodes.add(0x1F61F);
                unicodes.add(0x1F641);
                unicodes.add(0x1F62E);
                unicodes.add(0x1F62F);
                unicodes.add(0x1F632);
                unicodes.add(0x1F633);
                unicodes.add(0x1F626);
                unicodes.add(0x1F627);
                unicodes.add(0x1F628);
                unicodes.add(0x1F630);
                unicodes.add(0x1F625);
                unicodes.add(0x1F622);
                unicodes.add(0x1F62D);
                unicodes.add(0x1F631);
                unicodes.add(0x1F616);
                unicodes.add(0x1F623);
                unicodes.add(0x1F61E);
                unicodes.add(0x1F613);
                unicodes.add(0x1F629);
                unicodes.add(0x1F62B);
                unicodes.add(0x1F624);
                unicodes.add(0x1F620);
                unicodes.add(0x1F44B);
                unicodes.add(0x1F91A);
                unicodes.add(0x1F590);
                unicodes.add(0x270B);
                unicodes.add(0x1F596);
                unicodes.add(0x1F44C);
                unicodes.add(0x270C);
                unicodes.add(0x1F91E);
                unicodes.add(0x1F918);
                unicodes.add(0x1F919);
                unicodes.add(0x1F448);
                unicodes.add(0x1F449);
                unicodes.add(0x1F446);
                unicodes.add(0x1F595);
                unicodes.add(0x1F447);
                unicodes.add(0x1F44D);
                unicodes.add(0x1F44E);
                unicodes.add(0x270A);
                unicodes.add(0x1F44A);
                unicodes.add(0x1F91B);
                unicodes.add(0x1F91C);
                unicodes.add(0x1F44F);
                unicodes.add(0x1F64C);
                unicodes.add(0x1F450);
                unicodes.add(0x1F91D);
                unicodes.add(0x1F64F);
                unicodes.add(0x270D);
                unicodes.add(0x1F485);
                unicodes.add(0x1F933);
                unicodes.add(0x1F4AA);
                unicodes.add(0x1F442);
                unicodes.add(0x1F443);
                unicodes.add(0x1F9E0);
                unicodes.add(0x1F441);
                unicodes.add(0x1F445);
                unicodes.add(0x1F444);
                unicodes.add(0x1F608);
                unicodes.add(0x1F47F);
                unicodes.add(0x1F480);
                unicodes.add(0x2620);
                unicodes.add(0x1F4A9);
                unicodes.add(0x1F921);
                unicodes.add(0x1F479);
                unicodes.add(0x1F47A);
                unicodes.add(0x1F47B);
                unicodes.add(0x1F47D);
                unicodes.add(0x1F47E);
                unicodes.add(0x1F916);
                unicodes.add(0x1F63A);
                unicodes.add(0x1F638);
                unicodes.add(0x1F639);
                unicodes.add(0x1F63B);
                unicodes.add(0x1F63C);
                unicodes.add(0x1F63D);
                unicodes.add(0x1F640);
                unicodes.add(0x1F63F);
                unicodes.add(0x1F63E);
                unicodes.add(0x1F648);
                unicodes.add(0x1F649);
                unicodes.add(0x1F64A);
                unicodes.add(0x1F476);
                unicodes.add(0x1F466);
                unicodes.add(0x1F467);
                unicodes.add(0x1F471);
                unicodes.add(0x1F468);
                unicodes.add(0x1F471);
                unicodes.add(0x1F468);
                unicodes.add(0x1F468);
                unicodes.add(0x1F468);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F471);
                unicodes.add(0x1F469);
                unicodes.add(0x1F469);
                unicodes.add(0x1F469);
                unicodes.add(0x1F469);
                unicodes.add(0x1F474);
                unicodes.add(0x1F475);
                unicodes.add(0x1F64D);
                // ArrayList keeps repeated values as separate entries. Each repeat of the same
                // literal adds one more element, so the list's size is the number of add calls,
                // not the number of distinct values.
                unicodes.add(0x1F64D);
                unicodes.add(0x1F64D);
                unicodes.add(0x1F64E);
                unicodes.add(0x1F64E);
                unicodes.add(0x1F64E);
                unicodes.add(0x1F645);
                unicodes.add(0x1F645);
                unicodes.add(0x1F645);
                unicodes.add(0x1F646);
                unicodes.add(0x1F646);
                unicodes.add(0x1F646);
                unicodes.add(0x1F481);
                unicodes.add(0x1F481);
                unicodes.add(0x1F481);
                unicodes.add(0x1F64B);
                unicodes.add(0x1F64B);
                unicodes.add(0x1F64B);
                unicodes.add(0x1F647);
                unicodes.add(0x1F647);
                unicodes.add(0x1F647);
                unicodes.add(0x1F926);
                unicodes.add(0x1F926);
                unicodes.add(0x1F926);
                unicodes.add(0x1F937);
                unicodes.add(0x1F937);
                unicodes.add(0x1F937);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F468);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F46E);
                unicodes.add(0x1F46E);
                unicodes.add(0x1F46E);
                unicodes.add(0x1F575);
                unicodes.add(0x1F575);
                unicodes.add(0x1F575);
                unicodes.add(0x1F482);
                unicodes.add(0x1F482);
                unicodes.add(0x1F482);
                unicodes.add(0x1F477);
                unicodes.add(0x1F477);
                unicodes.add(0x1F477);
                unicodes.add(0x1F934);
                unicodes.add(0x1F478);
                unicodes.add(0x1F473);
                unicodes.add(0x1F473);
                unicodes.add(0x1F473);
                unicodes.add(0x1F472);
                unicodes.add(0x1F935);
                unicodes.add(0x1F470);
                unicodes.add(0x1F930);
                unicodes.add(0x1F47C);
                unicodes.add(0x1F385);
                unicodes.add(0x1F936);
                unicodes.add(0x1F9B8);
                unicodes.add(0x1F9B8);
                unicodes.add(0x1F9B8);
                unicodes.add(0x1F9B9);
                unicodes.add(0x1F9B9);
                unicodes.add(0x1F9B9);
                unicodes.add(0x1F9D9);
                unicodes.add(0x1F9D9);
                unicodes.add(0x1F9D9);
                unicodes.add(0x1F9DA);
                unicodes.add(0x1F9DB);
                unicodes.add(0x1F9DC);
                unicodes.add(0x1F9DD);
                unicodes.add(0x1F9DE);
                unicodes.add(0x1F9DF);
                unicodes.add(0x1F486);
                unicodes.add(0x1F487);
                unicodes.add(0x1F6B6);
                unicodes.add(0x1F3C3);
                unicodes.add(0x1F483);
                unicodes.add(0x1F57A);
                unicodes.add(0x1F574);
                unicodes.add(0x1F46F);
                unicodes.add(0x1F9D6);
                unicodes.add(0x1F9D7);
                unicodes.add(0x1F93A);
                unicodes.add(0x1F3C7);
                unicodes.add(0x26F7);
                unicodes.add(0x1F3C2);
                unicodes.add(0x1F3CC);
                unicodes.add(0x1F3C4);
                unicodes.add(0x1F6A3);
                unicodes.add(0x1F3CA);
                unicodes.add(0x26F9);
                unicodes.add(0x1F3CB);
                unicodes.add(0x1F6B4);
                unicodes.add(0x1F6B5);
                unicodes.add(0x1F938);
                unicodes.add(0x1F93C);
                unicodes.add(0x1F93D);
                unicodes.add(0x1F93E);
                unicodes.add(0x1F939);
                unicodes.add(0x1F9D8);
                unicodes.add(0x1F6C0);
                unicodes.add(0x1F6CC);
                unicodes.add(0x1F46D);
                unicodes.add(0x1F46B);
                unicodes.add(0x1F46C);
                unicodes.add(0x1F48F);
                unicodes.add(0x1F491);
                unicodes.add(0x1F46A);
                unicodes.add(0x1F468);
                unicodes.add(0x1F469);
                unicodes.add(0x1F468);
                unicodes.add(0x1F5E3);
                unicodes.add(0x1F464);
                unicodes.add(0x1F465);
                unicodes.add(0x1F463);
                unicodes.add(0x1F9B0);
                unicodes.add(0x1F9B1);
                unicodes.add(0x1F9B3);
                unicodes.add(0x1F9B2);
                // The field passed here is the same object that unicodes filled, so the adapter
                // receives the complete list. The third argument, 2, is the same literal in all
                // seven cases.
                gridView.setAdapter(new ItemTypeAdapter(context, ActivityUtils.smileysAndPeople, 2));
                break;
            }
            // Page 1 follows the same pattern as page 0: it assigns a new list to
            // ActivityUtils.heartsAndPlants, aliases it, and adds its values in display order
            // before the adapter is built.
            case 1: {
                // Replacing the field here has the same effect as on page 0: earlier holders of
                // the old heartsAndPlants list keep it, and only the field moves to the new list.
                ActivityUtils.heartsAndPlants = new ArrayList<>();
                ArrayList<Integer> unicodes = ActivityUtils.heartsAndPlants;
                unicodes.clear();
                unicodes.add(0x1F48B);
                unicodes.add(0x1F48C);
                unicodes.add(0x1F498);
                unicodes.add(0x1F49D);
                unicodes.add(0x1F496);
                unicodes.add(0x1F497);
                unicodes.add(0x1F493);
                unicodes.add(0x1F49E);
                unicodes.add(0x1F495);
                unicodes.add(0x1F49F);
                unicodes.add(0x2763);
                unicodes.add(0x1F494);
                unicodes.add(0x2764);
                unicodes.add(0x1F49B);
                unicodes.add(0x1F49A);
                unicodes.add(0x1F499);
                unicodes.add(0x1F49C);
                unicodes.add(0x1F5A4);
                unicodes.add(0x1F4AF);
                unicodes.add(0x1F4A2);
                unicodes.add(0x1F4A5);
                unicodes.add(0x1F4AB);
                unicodes.add(0x1F4A6);
                unicodes.add(0x1F4A8);
                unicodes.add(0x1F573);
                unicodes.add(0x1F4A3);
                unicodes.add(0x1F4AC);
                unicodes.add(0x1F441);
                unicodes.add(0x1F5E8);
                unicodes.add(0x1F5EF);
                unicodes.add(0x1F4AD);
                unicodes.add(0x1F4A4);
                unicodes.add(0x1F490);
                unicodes.add(0x1F338);
                unicodes.add(0x1F4AE);
                unicodes.add(0x1F3F5);
                unicodes.add(0x1F339);
                unicodes.add(0x1F940);
                unicodes.add(0x1F33A);
                unicodes.add(0x1F33B);
                unicodes.add(0x1F33C);
                unicodes.add(0x1F337);
                unicodes.add(0x1F331);
                unicodes.add(0x1F332);
                unicodes.add(0x1F333);
                unicodes.add(0x1F334);
                unicodes.add(0x1F335);
                unicodes.add(0x1F33E);
                unicodes.add(0x1F33F);
                unicodes.add(0x2618);
                unicodes.add(0x1F340);
                unicodes.add(0x1F341);
                unicodes.add(0x1F342);
                unicodes.add(0x1F343);
                // The adapter is created only after the last add, so the grid sees the finished
                // list. That does not depend on whether ItemTypeAdapter keeps a reference or
                // copies the list.
                gridView.setAdapter(new ItemTypeAdapter(context, ActivityUtils.heartsAndPlants, 2));
                break;
            }
            // For pages 2 to 6, the fill call must come before the field is read. The
            // ItemTypeAdapter argument is evaluated after fillThirdPage returns, so swapping the
            // two lines would hand the grid whatever thirdPageEmojis held before the call.
            case 2: {
                ActivityUtils.fillThirdPage();
                // The list is read directly from ActivityUtils.thirdPageEmojis. Whatever object
                // that field refers to when this line runs is the one given to the grid.
                gridView.setAdapter(new ItemTypeAdapter(context, ActivityUtils.thirdPageEmojis, 2));
                break;
            }
            // Same order as page 2: fillFourthPage runs first, then fourthPageEmojis is read for
            // the adapter.
            case 3: {
                ActivityUtils.fillFourthPage();
                // Built with the same context and the same third argument as every other page, so
                // the pages differ only in which static list they show.
                gridView.setAdapter(new ItemTypeAdapter(context, ActivityUtils.fourthPageEmojis, 2));
                break;
            }
            // Same order rule: fillFifthPage before fifthPageEmojis is read.
            case 4: {
                ActivityUtils.fillFifthPage();
                gridView.setAdapter(new ItemTypeAdapter(context, ActivityUtils.fifthPageEmojis, 2));
                break;
            }
            // Same order rule: fillSixthPage before sixthPageEmojis is read.
            case 5: {
                ActivityUtils.fillSixthPage();
                gridView.setAdapter(new ItemTypeAdapter(context, ActivityUtils.sixthPageEmojis, 2));
                break;
            }
            // Page 6 is the last position with a case. The switch has no default, so any position
            // from 7 up skips straight to addView.
            case 6: {
                ActivityUtils.fillSeventhPage();
                // Same order rule: fillSeventhPage runs before seventhPageEmojis is read and
                // passed to the grid.
                gridView.setAdapter(new ItemTypeAdapter(context, ActivityUtils.seventhPageEmojis, 2));
                break;
            }
        }
        // Each page is added to the container exactly once, here. destroyItem relies on this pairing when it
        // removes the same object.
        container.addView(view);
        // The pager keeps this return value as the page key. A later destroyItem for the same
        // position receives this exact object, and isViewFromObject compares child views against
        // it.
        return view;
    }
    /**
     * Tells whether a view belongs to the page key that instantiateItem returned.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This is a reference identity check, not equality. It is true only for the exact view
        // instance that instantiateItem returned for that page.
        return view == ((LinearLayout) object);
    }
}
