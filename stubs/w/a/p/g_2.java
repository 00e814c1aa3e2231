// Stand-in for skin-support's SkinCompatSupportable under its shrunk name (the library is not served):
// a view that can apply the current skin again. b() = applySkin().
package w.a.p;

public interface g_2 {
    void b();
}
