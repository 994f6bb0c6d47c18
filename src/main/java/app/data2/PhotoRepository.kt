/*
 * Implements VideoDataSource over two local sources. Saving converts domain photos to entities and
 * passes them to the draft photo source. Loading reads entities for a form id, keeps only the
 * selected ones and converts them back to domain data. getUrl reads a draft form from the old
 * video form source and emits its videoFormId. Each conversion step is a singleton function
 * object, so it can be passed straight to Rx operators.
 */
package app.data2

import app.local.OldVideoFormLocalSource
import app.data.PropertyPhotoData
import app.entity.PropertyPhotoEntity
import app.mapper.PhotoMappers
import app.model2.VideoForm
import app.photo3.PhotoDraftDataSource
import io.reactivex.Single

class PhotoRepository(
    private val photoListLocalSource: PhotoDraftDataSource,
    private val oldVideoFormLocalSource: OldVideoFormLocalSource
) : VideoDataSource {

    override fun saveItems(list: List<PropertyPhotoData>): Single<Boolean> {

        // Wrapping the list in Single.just defers the entity mapping until subscription, and the
        // emitted Boolean is whatever saveDraftPhotos reports.
        return Single.just(list)
            .map(PhotoEntityListMapper)
            .flatMap(photoListLocalSource::saveDraftPhotos)
    }

    /**
     * Request: loads the video form from OldVideoFormLocalSource and
     * provides its videoFormId
     *
     * Connections: OldVideoFormLocalSource
     */

    override fun getUrl(): Single<String> {

        return oldVideoFormLocalSource.loadDraftForm(4)
            .map(VideoFormIdSelector)
    }

    object VideoFormIdSelector : (VideoForm) -> String {

        override fun invoke(videoForm: VideoForm): String = videoForm.videoFormId
    }

    /**
     * Request: loads photo list from local source according to videoFormId,
     * keeping only the selected photos
     *
     * Connections: PhotoDraftDataSource
     */

    override fun loadItems(videoFormId: String): Single<List<PropertyPhotoData>> {

        // Filtering runs before mapping, so unselected entities are never converted. firstOrError
        // takes only the first emitted list and ends, so later updates are not delivered. If the
        // stream completes without emitting, it fails with NoSuchElementException.
        return photoListLocalSource.get(videoFormId)
            .map(PhotoSelectedFilter)
            .firstOrError()
            .map(PhotoListMapper)
    }

    object PhotoSelectedFilter : (List<PropertyPhotoEntity>) -> List<PropertyPhotoEntity> {

        override fun invoke(list: List<PropertyPhotoEntity>): List<PropertyPhotoEntity> =
            list.filter { it.isSelected }
    }

    object PhotoListMapper : (List<PropertyPhotoEntity>) -> List<PropertyPhotoData> {

        override fun invoke(list: List<PropertyPhotoEntity>): List<PropertyPhotoData> =
            PhotoMappers.toPhotoDataList(list)
    }

    object PhotoEntityListMapper : (List<PropertyPhotoData>) -> ArrayList<PropertyPhotoEntity> {

        override fun invoke(list: List<PropertyPhotoData>): ArrayList<PropertyPhotoEntity> =
            PhotoMappers.toEntityList(list)
    }
}
