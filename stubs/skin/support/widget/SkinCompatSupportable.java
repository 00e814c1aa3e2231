// Stand-in for skin-support's SkinCompatSupportable (the library is not served):
// a view that can apply the current skin again.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
