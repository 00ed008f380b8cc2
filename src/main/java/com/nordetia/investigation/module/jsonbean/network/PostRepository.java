/*
 * Turns caller-built maps and a local file path into calls on the ApiService from
 * RetrofitClient.api(), and returns the Observables unsubscribed so callers choose the threads and
 * lifetime. Each method fetches the service when it is called, so a changed base URL applies to
 * the next request. The upload builds a multipart request in which every partMap entry becomes a
 * text part. onsiteId and userId are added after them and so replace same-named entries, and the
 * file part's media type is guessed from its extension.
 */
package com.nordetia.investigation.module.jsonbean.network;

import com.normelor.frame.tool.retrofit.Data;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PostRepository {
    /**
     * Created eagerly with the class. The constructor is private, so getInstance always returns
     * this one object.
     */
    private static final PostRepository INSTANCE = new PostRepository();
    /**
     * UTF-8 plain-text type shared by every text part built in uploadFileWithPartMap.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private PostRepository() {
    }

    public static PostRepository getInstance() {
        return INSTANCE;
    }

    /** Creates a record when body has no id (or 0), else updates record id. */
    public Observable<Data<OnsitesBean>> putOnsites(Map<String, Object> body) {
        return RetrofitClient.api().putOnsite(body);
    }

    public Observable<Data<OnsitesBean>> setOnsites(Map<String, Object> body) {
        // Takes the same kind of map as putOnsites but goes through postOnsite instead of
        // putOnsite.
        return RetrofitClient.api().postOnsite(body);
    }

    public Observable<Data<QuestionsBean>> setSurveyQuestions(Map<String, Object> body) {
        return RetrofitClient.api().postSurveyQuestion(body);
    }

    /** Sends the file as part partName, with the entries of partMap plus onsiteId and userId as text parts. */
    public Observable<ResponseBody> uploadFileWithPartMap(Map<String, String> partMap, String partName,
                                                          String filePath, long id, long userId) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> e : partMap.entrySet()) {
            parts.put(e.getKey(), RequestBody.create(TEXT, e.getValue()));
        }
        parts.put("onsiteId", RequestBody.create(TEXT, String.valueOf(id)));
        parts.put("userId", RequestBody.create(TEXT, String.valueOf(userId)));
        File file = new File(filePath);
        // guessContentTypeFromName returns null for an unknown extension, hence the octet-stream
        // fallback below; "photo.png" gives image/png.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody fileBody = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        // The part's filename is the file's own name. OkHttp reads a file body only when it writes
        // the request, so the path must still exist then.
        return RetrofitClient.api().uploadFile(parts, MultipartBody.Part.createFormData(partName, file.getName(), fileBody));
    }
}
