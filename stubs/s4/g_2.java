// Stand-in for an optimiser-renamed SDK's media extractor type.
package s4;

public interface g_2 {
}
