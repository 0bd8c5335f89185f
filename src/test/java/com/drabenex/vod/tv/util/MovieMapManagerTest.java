/*
 * Exercises MovieMapManager directly on fresh instances. Small helpers build package and movie
 * lists that carry names only, and results are compared by name. The tests fix how titles are
 * ordered, how lists under one title accumulate, what getList hands back, how the all title
 * overrides the rest, and what clear and removeList leave.
 */
package com.drabenex.vod.tv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.bean.PackageListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The catalog store the main screen reads (issue 3). */
@RunWith(RobolectricTestRunner.class)
public class MovieMapManagerTest {

    @Test
    public void allMoviesComeFromAllTitleElseFromEveryTitleInOrder() {
        MovieMapManager manager = new MovieMapManager();
        // The package order, not the order in which lists are added, decides the concatenation:
        // Series gives s1 and s2, then Movies gives m1.
        manager.addOrderTitleList(packages("Series", "Movies"));
        manager.addList("Movies", movies("m1"));
        manager.addList("Series", movies("s1", "s2"));
        assertEquals(Arrays.asList("s1", "s2", "m1"), names(manager.getAllMovies()));

        manager = new MovieMapManager();
        manager.addList("Movies", movies("m1"));
        // Once a list is stored under "all", getAllMovies returns it alone and the Movies list is
        // left out.
        manager.addList("all", movies("a1"));
        assertEquals(Arrays.asList("a1"), names(manager.getAllMovies()));
    }

    @Test
    public void addingToTitleAppendsAndReadsGiveCopies() {
        MovieMapManager manager = new MovieMapManager();
        assertTrue(manager.addList("Movies", movies("m1")));
        assertTrue(manager.addList("Movies", movies("m2", "m3")));
        // An empty list and an empty title are both refused with false and add nothing, as the
        // three-item read below shows.
        assertFalse(manager.addList("Movies", Collections.emptyList()));
        assertFalse(manager.addList("", movies("m4")));
        List<Movie> list = manager.getList("Movies");
        assertEquals(Arrays.asList("m1", "m2", "m3"), names(list));
        list.clear();
        // Clearing the returned list leaves the stored one at three, so getList hands out a
        // separate list each time.
        assertEquals(3, manager.getList("Movies").size());
        // A title never added reads as an empty list rather than null.
        assertTrue(manager.getList("Kids").isEmpty());
    }

    @Test
    public void titlesKeepPackageOrderUntilRemovedOrCleared() {
        MovieMapManager manager = new MovieMapManager();
        manager.addList("Movies", movies("m1"));
        // Without a package order, titles appear as lists are added.
        assertEquals(Arrays.asList("Movies"), manager.getTitleList());

        assertTrue(manager.addOrderTitleList(packages("Series", "Movies", "Kids")));
        manager.addList("Series", movies("s1"));
        // Kids has no movies but is still listed, so titles follow the package order and not the
        // stored lists.
        assertEquals(Arrays.asList("Series", "Movies", "Kids"), manager.getTitleList());
        assertTrue(manager.removeList("Movies"));
        // removeList drops the title from the ordered titles as well as its movies.
        assertEquals(Arrays.asList("Series", "Kids"), manager.getTitleList());

        manager.clear();
        assertTrue(manager.getTitleList().isEmpty());
        assertTrue(manager.getList("Series").isEmpty());
    }

    /**
     * Only names are set, because the tests read nothing else from packages or movies.
     */
    private static List<PackageListBean.PackagesBean> packages(String... names) {
        List<PackageListBean.PackagesBean> result = new ArrayList<>();
        for (String name : names) {
            PackageListBean.PackagesBean bean = new PackageListBean.PackagesBean();
            bean.setName(name);
            result.add(bean);
        }
        return result;
    }

    private static List<Movie> movies(String... names) {
        List<Movie> result = new ArrayList<>();
        for (String name : names) {
            Movie movie = new Movie();
            movie.setName(name);
            result.add(movie);
        }
        return result;
    }

    private static List<String> names(List<Movie> movies) {
        List<String> result = new ArrayList<>();
        for (Movie movie : movies) {
            result.add(movie.getName());
        }
        return result;
    }
}
