package com.pelsavia.common.value;

import org.junit.Assert;
import org.junit.Test;

/**
 * Checks that each field covered by SearchTemplate.equals makes two otherwise identical templates
 * unequal when it differs.
 */
public class SearchTemplateTest
{

    /**
     * Test method for
     * {@link com.pelsavia.common.value.SearchTemplate#equals(java.lang.Object)}
     * .
     */
    @Test
    public void testEqualsObject ()
    {
        SearchTemplate search1 = null;
        SearchTemplate search2 = null;

        search1 = setUpData();
        search2 = setUpData();


        //equal check
        Assert.assertTrue(search1.equals(search2));
        Criterion criteria1 = new Criterion("1", "1", "1", "1", 1);
        Criterion criteria2 = new Criterion("2", "2", "2", "2", 1);
        
        //one search template contains different criteria as the others 
        search1.addCriterion(criteria1);
        // Criterion count differs here, so equals fails before any criterion is compared.
        Assert.assertFalse(search1.equals(search2));
        
        //two templates contains the same criteria 
        search2.addCriterion(criteria1);
        Assert.assertTrue(search1.equals(search2));
        
        //two templates with different criteria 
        search2 = setUpData();
        search2.addCriterion(criteria2);
        // Same count of one criterion each but different contents, which exercises the
        // element-by-element loop in equals.
        Assert.assertFalse(search1.equals(search2));
        
        //two templates with match all 
        search2 = setUpData();
        search2.setMatchAll(false);
        Assert.assertFalse(search1.equals(search2));
        
        //two templates with different requested units and labor-only flags
        search1 = setUpData();
        search2 = setUpData();
        search2.setRequestedUnits("12");
        Assert.assertFalse(search1.equals(search2));
        
        // Restoring the value set in setUpData makes the templates equal again, showing requested
        // units compare by value.
        search2.setRequestedUnits("34");
        Assert.assertTrue(search1.equals(search2));
        search2.setShowLaborOnly(false);
        Assert.assertFalse(search1.equals(search2));
        
    }

    @Test
    public void testEqualDates ()
    {
        SearchTemplate search1 = setUpData();
        SearchTemplate search2 = setUpData();

        // two templates with start date difference
        search1.setStartDate(null);

        // A null date against a non-null one must be unequal rather than throwing.
        Assert.assertFalse(search1.equals(search2));

        search1 = setUpData();
        search2 = setUpData();
        // two templates with finish date difference
        search1.setFinishDate(null);
        Assert.assertFalse(search1.equals(search2));

    }

    /**
     * Each call builds a fresh template with the same values, so the templates start equal but
     * share no state.
     */
    private SearchTemplate setUpData ()
    {
        SearchTemplate search1 = new SearchTemplate();
        search1.setActivityDates(true);
        search1.setFinishDate("3");
        search1.setID(1);
        search1.setMatchAll(true);
        search1.setName("new");
        search1.setShowOverAllocRsrcs(true);
        search1.setSortResults(true);
        search1.setStartDate("2");
        search1.setShowLaborOnly(true);
        search1.setRequestedUnits("34");
        return search1;
    }

}
