/*
 * Declares every server endpoint as a Retrofit method that returns an RxJava 1 Observable. Nothing
 * is sent until the Observable is subscribed, and with the adapter ApiClient installs, the request
 * then runs on the subscribing thread. Form methods send each map entry as a field; multipart
 * methods send a file part plus named text parts. A non-2xx reply reaches onError as an
 * HttpException instead of onNext. Several paths appear twice, once with plain fields and once
 * with a file.
 */
package api;

import com.galderia.safar.data.model.AddMemberResponse;
import com.galderia.safar.data.model.AlbumListResponse;
import com.galderia.safar.data.model.CategoryListResponse;
import com.galderia.safar.data.model.DefaultResponse;
import com.galderia.safar.data.model.EditAlbumResponse;
import com.galderia.safar.data.model.EditCategoryResponse;
import com.galderia.safar.data.model.EditGalleryResponse;
import com.galderia.safar.data.model.EditMemberResponse;
import com.galderia.safar.data.model.EditUserResponse;
import com.galderia.safar.data.model.EditVideoResponse;
import com.galderia.safar.data.model.FeedbackListResponse;
import com.galderia.safar.data.model.GalleryResponse;
import com.galderia.safar.data.model.LoginResponse;
import com.galderia.safar.data.model.ManageAlbumListResponse;
import com.galderia.safar.data.model.ManageCategoryListResponse;
import com.galderia.safar.data.model.ManageGalleryResponse;
import com.galderia.safar.data.model.ManageVideoListResponse;
import com.galderia.safar.data.model.MemberListResponse;
import com.galderia.safar.data.model.ProfileResponse;
import com.galderia.safar.data.model.UserListResponse;
import com.galderia.safar.data.model.VideoListResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The server's calls. getCategories, getAlbums, getGalleryImages and getVideos list what a user may
 * see; fetchCategoryList, fetchAlbums, getGallery and getManageVideos list everything with
 * is_user_key for the given user. The grant calls take new and old ids comma-joined.
 */
public interface ApiService {

    /**
     * Every FieldMap call fails before sending if the map holds a null key or value, so callers
     * must put only non-null strings in it.
     */
    @FormUrlEncoded
    @POST("users/login")
    Observable<LoginResponse> login(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("users/profile")
    Observable<ProfileResponse> getProfile(@FieldMap Map<String, String> fields);

    /**
     * Sends only user_id, and the reply is the generic DefaultResponse.
     */
    @FormUrlEncoded
    @POST("users/delete")
    Observable<DefaultResponse> deleteAccount(@Field("user_id") String userId);

    /**
     * A plain GET with no parameters, unlike the other user calls.
     */
    @GET("users")
    Observable<UserListResponse> getUsers();

    @FormUrlEncoded
    @POST("users/add")
    Observable<EditUserResponse> addUser(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("users/update")
    Observable<EditUserResponse> updateUser(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("categories/list")
    Observable<CategoryListResponse> getCategories(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("categories/manage")
    Observable<ManageCategoryListResponse> fetchCategoryList(@FieldMap Map<String, String> fields);

    /**
     * Fields-only form of categories/update with no image; updateCategoryMultipart posts to the
     * same path with a file.
     */
    @FormUrlEncoded
    @POST("categories/update")
    Observable<EditCategoryResponse> updateCategory(@FieldMap Map<String, String> fields);

    /**
     * Text fields travel as RequestBody parts named by their annotations; the file part carries
     * its own form name and filename, so it takes no name here.
     */
    @Multipart
    @POST("categories/update")
    Observable<EditCategoryResponse> updateCategoryMultipart(@Part MultipartBody.Part files, @Part("category_name") RequestBody categoryName,
            @Part("description") RequestBody description, @Part("category_id") RequestBody categoryId,
            @Part("default_key") RequestBody defaultKey, @Part("status") RequestBody status);

    /**
     * Adding a category always goes multipart, and unlike the update it sends no category_id.
     */
    @Multipart
    @POST("categories/add")
    Observable<EditCategoryResponse> addCategoryMultipart(@Part MultipartBody.Part files, @Part("category_name") RequestBody categoryName,
            @Part("description") RequestBody description, @Part("default_key") RequestBody defaultKey, @Part("status") RequestBody status);

    /**
     * Posts the comma-joined new and old id lists; the reply is a DefaultResponse.
     */
    @FormUrlEncoded
    @POST("categories/grants")
    Observable<DefaultResponse> saveCategories(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("albums/list")
    Observable<AlbumListResponse> getAlbums(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("albums/manage")
    Observable<ManageAlbumListResponse> fetchAlbums(@FieldMap Map<String, String> fields);

    /**
     * Fields-only form of albums/update; updateAlbumMultipart posts to the same path with a file
     * part.
     */
    @FormUrlEncoded
    @POST("albums/update")
    Observable<EditAlbumResponse> updateAlbumFields(@FieldMap Map<String, String> fields);

    @Multipart
    @POST("albums/update")
    Observable<EditAlbumResponse> updateAlbumMultipart(@Part MultipartBody.Part files, @Part("album_name") RequestBody albumName,
            @Part("category_id") RequestBody categoryId, @Part("album_id") RequestBody albumId,
            @Part("default_key") RequestBody defaultKey, @Part("status") RequestBody status);

    /**
     * Adding an album always sends a file part alongside album_name, category_id, default_key and
     * status.
     */
    @Multipart
    @POST("albums/add")
    Observable<EditAlbumResponse> addAlbum(@Part MultipartBody.Part files, @Part("album_name") RequestBody albumName,
            @Part("category_id") RequestBody categoryId, @Part("default_key") RequestBody defaultKey, @Part("status") RequestBody status);

    /**
     * Album grants use the same comma-joined scheme as saveCategories.
     */
    @FormUrlEncoded
    @POST("albums/grants")
    Observable<DefaultResponse> updateUserAlbums(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("images/list")
    Observable<GalleryResponse> getGalleryImages(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("images/manage")
    Observable<ManageGalleryResponse> getGallery(@FieldMap Map<String, String> fields);

    /**
     * Fields-only form of images/update; updateGalleryImage posts to the same path with a file.
     */
    @FormUrlEncoded
    @POST("images/update")
    Observable<EditGalleryResponse> updateImageStatus(@FieldMap Map<String, String> fields);

    @Multipart
    @POST("images/update")
    Observable<EditGalleryResponse> updateGalleryImage(@Part MultipartBody.Part files, @Part("album_id") RequestBody albumId,
            @Part("image_id") RequestBody imageId, @Part("default_key") RequestBody defaultKey, @Part("status") RequestBody status);

    /**
     * Adds one image and answers with its EditGalleryResponse.
     */
    @Multipart
    @POST("images/add")
    Observable<EditGalleryResponse> addGalleryImage(@Part MultipartBody.Part files, @Part("album_id") RequestBody albumId,
            @Part("default_key") RequestBody defaultKey, @Part("status") RequestBody status);

    /**
     * Posts to the same images/add path as addGalleryImage, but with many file parts in one
     * request, and the answer is only a DefaultResponse, so no per-image data comes back.
     */
    @Multipart
    @POST("images/add")
    Observable<DefaultResponse> uploadGalleryImages(@Part List<MultipartBody.Part> images, @Part("album_id") RequestBody albumId,
            @Part("default_key") RequestBody defaultKey, @Part("status") RequestBody status);

    /**
     * Image grants use the same comma-joined scheme.
     */
    @FormUrlEncoded
    @POST("images/grants")
    Observable<DefaultResponse> saveImageSelection(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("videos/list")
    Observable<VideoListResponse> getVideos(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("videos/manage")
    Observable<ManageVideoListResponse> getManageVideos(@FieldMap Map<String, String> fields);

    /**
     * Fields-only form of videos/update; updateVideo posts to the same path with files.
     */
    @FormUrlEncoded
    @POST("videos/update")
    Observable<EditVideoResponse> updateVideoStatus(@FieldMap Map<String, String> fields);

    /**
     * Two file parts, the video and its thumbnail, each named by its own part, followed by the
     * RequestBody fields.
     */
    @Multipart
    @POST("videos/update")
    Observable<EditVideoResponse> updateVideo(@Part MultipartBody.Part files, @Part MultipartBody.Part thumbImage,
            @Part("album_id") RequestBody albumId, @Part("video_id") RequestBody videoId,
            @Part("default_key") RequestBody defaultKey, @Part("status") RequestBody status);

    /**
     * Add form of the two-file video upload; it sends no video_id.
     */
    @Multipart
    @POST("videos/add")
    Observable<EditVideoResponse> addVideo(@Part MultipartBody.Part files, @Part MultipartBody.Part thumbImage,
            @Part("album_id") RequestBody albumId, @Part("default_key") RequestBody defaultKey, @Part("status") RequestBody status);

    /**
     * Video grants use the same comma-joined scheme.
     */
    @FormUrlEncoded
    @POST("videos/grants")
    Observable<DefaultResponse> saveVideoSelection(@FieldMap Map<String, String> fields);

    /**
     * Sends a single user_id field; the reply's list sits under the "result" key of
     * MemberListResponse.
     */
    @FormUrlEncoded
    @POST("members/list")
    Observable<MemberListResponse> getMemberList(@Field("user_id") String userId);

    /**
     * Fields-only member add; addMemberMultipart posts to the same path with a file part.
     */
    @FormUrlEncoded
    @POST("members/add")
    Observable<AddMemberResponse> addMember(@FieldMap Map<String, String> fields);

    @Multipart
    @POST("members/add")
    Observable<AddMemberResponse> addMemberMultipart(@Part MultipartBody.Part files, @Part("name") RequestBody name,
            @Part("phone_number") RequestBody phoneNumber, @Part("address") RequestBody address, @Part("user_id") RequestBody userId);

    /**
     * Fields-only form of members/update.
     */
    @FormUrlEncoded
    @POST("members/update")
    Observable<EditMemberResponse> editMember(@FieldMap Map<String, String> fields);

    /**
     * Multipart update that sends the same text parts as the add, plus member_id.
     */
    @Multipart
    @POST("members/update")
    Observable<EditMemberResponse> editMemberMultipart(@Part MultipartBody.Part files, @Part("name") RequestBody name,
            @Part("phone_number") RequestBody phoneNumber, @Part("address") RequestBody address,
            @Part("user_id") RequestBody userId, @Part("member_id") RequestBody memberId);

    /**
     * The GET lists the help requests; postHelpRequest sends form fields to the same path.
     */
    @GET("help/requests")
    Observable<FeedbackListResponse> getFeedbackList();

    @FormUrlEncoded
    @POST("help/requests")
    Observable<DefaultResponse> postHelpRequest(@FieldMap Map<String, String> fields);
}
