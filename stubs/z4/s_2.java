// Stand-in for one of the media extractors of an optimiser-renamed SDK.
package z4;

public final class s_2 implements s4.g_2 {
}
