/*
 * Callback a BannerAd calls after its image has been set.
 */
package unnamed;

interface BannerListener {

    void onBannerChanged(BannerAd banner);
}
