/*
 * Checks the company detail vote widgets. For each pair of opening votes saved on the server, it
 * clicks through cycles that pass every salary and overtime transition. After each click it
 * compares the shown percentages with values computed from the seed counts. Two more tests bind
 * SalaryView and RecessivityBenefitsView directly, checking a withdrawn lone vote and rebinding.
 * detail() must save the votes before the activity opens, so the screen loads with them as the
 * caller's own.
 */
package com.velbevex.pandaria.view.companydetail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.company.CompanyDetailActivity;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.BooleanData;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.common.bean.domain.company.Salary;
import com.velbevex.pandaria.common.bean.request.company.AppraiseCompanyRequestData;
import com.velbevex.pandaria.common.json.GsonHolder;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Every vote transition, from every vote the detail was opened with: the bars and circles show
 * the seed counts (3 higher, 5 lower; 3 frequently, 2 sometimes, 1 never) plus the vote now chosen.
 */
public class VoteTransitionsTest extends StubServerTestBase {

    private static final CompanyId C01 = new CompanyId("c01");
    /** Vote cycles passing every transition once: 0 is no vote. */
    private static final String SALARY = "0HL0LH";
    /**
     * Each ordered pair of distinct letters in 0FSN appears once as neighbours, wrapping at the
     * end: 12 = 4 × 3 transitions. SALARY does the same for 0HL with 6.
     */
    private static final String OVERTIME = "0FSN0SFNS0NF";

    private View detail(Appraise salary, Appraise overtime) {
        // Any request left in flight by the previous screen's clicks is answered first, so it
        // cannot land after the votes set here.
        idleUntilAnswered();
        ok(new AppraiseCompanyRequestData(C01, salary));
        ok(new AppraiseCompanyRequestData(C01, overtime));
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("EXTRA_NAME_COMPANY", new Company(C01, "蓝海科技", null));
        final View root = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get()
                .findViewById(R.id.companyDetail_container);
        // The container turns visible once the detail reply has been bound, which happens off the
        // test thread's control.
        idleUntil(() -> root.getVisibility() == View.VISIBLE);
        return root;
    }

    /**
     * The button that leads from current to vote. Withdrawing (vote '0') taps the current vote's
     * button again, so id('0', 'F') is the frequently button. Every other letter, N included,
     * falls to the never button.
     */
    private static int id(char vote, char current) {
        switch (vote == '0' ? current : vote) {
        case 'H': return R.id.higherButton;
        case 'L': return R.id.lowerButton;
        case 'F': return R.id.recessivity_benefits_frequntly_button;
        case 'S': return R.id.recessivity_benefits_sometimes_button;
        default: return R.id.recessivity_benefits_never_button;
        }
    }

    private static int share(int count, char vote, char bucket, int total) {
        // Percent for a bucket once vote is chosen. A vote adds one to its bucket and one to the
        // total, and integer division drops the fraction. Salary, vote H: 100 × 4 / 9 = 44; vote
        // L: 100 × 3 / 9 = 33; no vote: 100 × 3 / 8 = 37.
        return 100 * (count + (vote == bucket ? 1 : 0)) / (total + (vote == '0' ? 0 : 1));
    }

    private static int circle(View root, int id) throws Exception {
        final Field percent = OverTimeCircleView.class.getDeclaredField("percent");
        percent.setAccessible(true);
        // The circle's value is a private float, read by reflection and rounded to an int.
        return Math.round(percent.getFloat(root.findViewById(id)));
    }

    /**
     * Starts at the opening vote's place in the cycle and clicks cycle.length() times, so it
     * passes every transition and ends on the opening vote. The step text labels a failing assert
     * with the transition.
     */
    private static void walk(View root, String cycle, char bound) throws Exception {
        // Takes the first occurrence: 'L' in SALARY is index 2, '0' is index 0.
        final int start = cycle.indexOf(bound);
        char current = bound;
        for (int i = 1; i <= cycle.length(); i++) {
            final char next = cycle.charAt((start + i) % cycle.length());
            root.findViewById(id(next, current)).performClick();
            final String step = current + ">" + next + " bound " + bound;
            // An identity comparison: it holds because callers pass the SALARY constant itself;
            // any other string takes the overtime branch.
            if (cycle == SALARY) {
                // Salary shows only the higher share, out of 8 seed votes.
                assertEquals(step, share(3, next, 'H', 8) + "%",
                        ((TextView) root.findViewById(R.id.percentText)).getText().toString());
            } else {
                assertEquals(step, share(3, next, 'F', 6), circle(root, R.id.recessivity_benefits_bar_frequntly));
                assertEquals(step, share(2, next, 'S', 6), circle(root, R.id.recessivity_benefits_bar_sometimes));
            }
            current = next;
        }
    }

    @Test
    public void everyTransitionFromEveryOpeningVote() throws Exception {
        final Appraise[][] bound = {
                {Appraise.SALARY_NULL, Appraise.OT_NULL}, {Appraise.SALARY_HIGHER, Appraise.OT_FREQUNTLY},
                {Appraise.SALARY_LOWER, Appraise.OT_SOMETIMES}, {Appraise.SALARY_NULL, Appraise.OT_NEVER}};
        // The letters match bound row by row: 0/0, H/F, L/S, 0/N.
        final String salary = "0HL0", overtime = "0FSN";
        for (int i = 0; i < bound.length; i++) {
            // The server is not reset between rows; the counts still come out as seed plus one
            // because each row sets both of the caller's votes afresh.
            final View root = detail(bound[i][0], bound[i][1]);
            walk(root, SALARY, salary.charAt(i));
            walk(root, OVERTIME, overtime.charAt(i));
        }
    }

    @Test
    public void withdrawingTheOnlyVoteEmptiesTheCircles() {
        // A plain Activity serves only as the context for views built directly, with no server
        // behind them.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int f = R.id.recessivity_benefits_frequntly_button, s = R.id.recessivity_benefits_sometimes_button;
        // The only vote is withdrawn: frequently; frequently after a move to sometimes; never.
        final Appraise[] only = {Appraise.OT_FREQUNTLY, Appraise.OT_FREQUNTLY, Appraise.OT_NEVER};
        // The taps per case: withdraw frequently; move to sometimes, then withdraw it; withdraw
        // never.
        final int[][] taps = {{f}, {s, s}, {R.id.recessivity_benefits_never_button}};
        for (int i = 0; i < taps.length; i++) {
            final boolean never = only[i] == Appraise.OT_NEVER;
            // Arguments run never, sometimes, frequently, so the counts hold exactly the one vote
            // being withdrawn.
            final OverTimeAppraise counts = new OverTimeAppraise(never ? 1 : 0, 0, never ? 0 : 1);
            // The single counted vote is marked as the caller's, so withdrawing it leaves zero
            // votes of zero.
            counts.setMyAppraise(only[i]);
            final RecessivityBenefitsView view = new RecessivityBenefitsView(activity);
            view.bind(counts, BooleanData.of(true), new Company(C01, "蓝海科技", null));
            for (int tap : taps[i]) {
                view.findViewById(tap).performClick();
            }
            // With a total of zero, the text must read 0; this is the case where a share would
            // divide by zero.
            assertEquals("0", ((TextView) view.findViewById(R.id.recessivity_benefits_percent)).getText().toString());
        }
    }

    private static Salary salary(String appraise) {
        // The appraise text is spliced in as an extra JSON member, so tests vary only the votes.
        // An empty string leaves the appraise out.
        return new GsonHolder().getGson().fromJson("{\"graduateSpecifies\":[{\"description\":\"本科\",\"monthly\":9500,"
                + "\"annual\":133000}],\"probationSalaryDiscountPercent\":90,\"annualBonusDelayMonths\":1,"
                + "\"annualBonusSendType\":\"MONTHLY\",\"description\":\"基本工资\"" + appraise + "}", Salary.class);
    }

    @Test
    public void salaryBindsWithoutAppraisalAgainWithAnotherVoteAndCountsAFirstVote() {
        final SalaryView view = new SalaryView(Robolectric.buildActivity(Activity.class).setup().get());
        view.bind(salary(""), C01);
        // A salary bound with no appraise must still show its fields.
        assertEquals("基本工资", ((TextView) view.findViewById(R.id.descriptionText)).getText().toString());
        // bound with a lower vote, then again with a higher one, which is withdrawn: 2 of 7
        view.bind(salary(",\"appraise\":{\"higher\":3,\"lower\":5,\"myAppraise\":\"SALARY_LOWER\"}"), C01);
        view.bind(salary(",\"appraise\":{\"higher\":3,\"lower\":5,\"myAppraise\":\"SALARY_HIGHER\"}"), C01);
        view.findViewById(R.id.higherButton).performClick();
        // The withdrawn higher vote leaves 2 of 7: 200 / 7 = 28.57, shown as 28 with the fraction
        // dropped.
        assertEquals("28%", ((TextView) view.findViewById(R.id.percentText)).getText().toString());
        // the first vote where there were none
        view.bind(salary(",\"appraise\":{\"higher\":0,\"lower\":0}"), C01);
        view.findViewById(R.id.lowerButton).performClick();
        // Nothing higher out of 1 vote: the new vote counts in the total, so there is no division
        // by zero and 0% shows.
        assertEquals("0%", ((TextView) view.findViewById(R.id.percentText)).getText().toString());
    }
}
