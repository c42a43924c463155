// Stands in for yjPlay's TrackInfo type (not served): passed to player components; its members are not used here.
package chuangyuan.ycj.videolibrary.video;

public interface TrackInfo {
}
