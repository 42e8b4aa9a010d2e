// Stand-in for an optimiser-renamed SDK's extractors factory.
package s4;

public interface i_2 {
    g_2[] createExtractors_2();
}
