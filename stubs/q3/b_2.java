/* Stand-in for the shrunk image loader's transition. */
package q3;

public interface b_2 {
}
