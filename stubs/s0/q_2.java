/* Stand-in for the shrunk androidx FragmentPagerAdapter: the pager's adapter base. */
package s0;

public class q_2 {
    /**
     * Ignores the manager; androidx keeps it for page fragments.
     */
    public q_2(j_2 fragmentManager) {
    }
}
