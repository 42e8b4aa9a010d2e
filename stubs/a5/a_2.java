// Stand-in for one of the media extractors of an optimiser-renamed SDK.
package a5;

public final class a_2 implements s4.g_2 {
}
