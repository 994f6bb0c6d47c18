package app.mapper

import app.data.DeviceData
import app.data.PropertyAddressData
import app.data.PropertyCustomerInfoData
import app.data.PropertyData
import app.data.PropertyPhotoData
import app.data.UserProfileData
import app.entity.PropertyEntity
import app.estate.video.SmsSender
import app.phone.PhoneNumbers
import app.remote.DeviceDataRemote
import app.remote.PropertyAddressRemote
import app.remote.PropertyPhotoRemote
import app.remote.PropertyRemote
import app.remote.PropertyUploadAgentRemote
import app.remote.PropertyUploadCustomerRemote
import app.remote.PropertyUploadRemote
import java.net.URI

internal fun fixPhotoUrl(url: String): String {
    if (url.isEmpty()) return ""

    val uri = URI(url)
    val path = uri.path.split("/")
    // Splitting "/photo.png" gives ["", "photo.png"], so index 1 is the first path segment; a
    // root-only path yields an empty filename.
    val filename = if (path.size - 1 > 0) path[1] else ""

    var hasExtension: Boolean = filename.isNotEmpty() && filename.indexOf(".") != -1

    // Static map image URLs from this host are kept unchanged even when their path has no dot.
    if (uri.authority.contains("maps.googleapis.com")) {
        hasExtension = true
    }

    return if (!hasExtension) {
        uri.toString() + ".jpg"
    } else {
        uri.toString()
    }
}

/**
 * Null or empty input gives "". A number that already contains "+" is returned without a country
 * code added.
 */
internal fun formatPhoneNumber(phone: String?, country: String): String {

    return when {

        phone == null -> ""

        phone.isEmpty() -> ""

        else -> {

            // The country match ignores case. For Australia, a trunk "0" is dropped only from
            // numbers longer than 9 characters, so "0412345678" becomes "412345678".
            val phoneNew = if (country.lowercase() == "australia" &&
                phone.length > 9 &&
                phone.startsWith("0")
            ) {

                phone.substring(1)

            } else {

                phone
            }

            val countryCode = SmsSender.getCountryCode(country)

            // This checks the original input, not the trimmed one.
            if (phone.contains("+")) {

                phoneNew

            } else {

                PhoneNumbers.withCountryCode(countryCode, phoneNew)
            }
        }
    }
}

internal fun remoteFormToDomain(remote: PropertyEntity): PropertyData {
    return PropertyData(
        videoFormId = remote.videoFormId,
        address = remote.address,
        mlsId = remote.mlsId,
        city = remote.city,
        state = remote.state,
        zip = remote.zip,
        price = remote.price,
        bedroomsCount = remote.bedroomsCount,
        bathroomsCount = remote.bathroomsCount,
        squareFootage = remote.squareFootage,
        lotSize = remote.lotSize,
        propertyType = remote.propertyType,
        yearBuilt = remote.yearBuilt,
        imgThumbnail = remote.imgThumbnail,
        description = remote.description,
        seo = remote.seo,
        photosList = null
    )
}

internal fun remoteLocationToDomain(remote: PropertyAddressRemote): PropertyAddressData {
    return PropertyAddressData(
        text = remote.text,
        street = remote.street,
        city = remote.city,
        state = remote.state
    )
}

/**
 * Drafts always get the videoFormId "draft" and an empty seo. Missing numeric fields become 0
 * rather than null.
 */
internal fun remoteDraftToDomain(remote: PropertyRemote): PropertyData {
    val photos = remote.photoUrlObjects

    return PropertyData(
        videoFormId = "draft",
        address = remote.address,
        mlsId = remote.mlsId,
        city = remote.city,
        state = remote.state,
        zip = remote.zip,
        price = remote.price ?: 0f,
        bedroomsCount = remote.bedroomsCount ?: 0f,
        bathroomsCount = remote.bathroomsCount ?: 0f,
        squareFootage = remote.squareFootage ?: 0f,
        lotSize = remote.lotSize ?: 0f,
        propertyType = remote.propertyType,
        yearBuilt = remote.yearBuilt ?: 0,
        imgThumbnail = remote.imgThumbnail?.let { fixPhotoUrl(it) },
        description = remote.description,
        seo = "",
        photosList = if (photos.isNotEmpty()) remotePhotosToDomain(photos) as ArrayList<PropertyPhotoData> else ArrayList()
    )
}

/**
 * Photos built here are always public and tagged "draft". The URL gets the same extension rule as
 * thumbnails.
 */
internal fun remotePhotoToDomain(remote: PropertyPhotoRemote, position: Int): PropertyPhotoData {
    return PropertyPhotoData(
        videoFormId = "draft",
        url = fixPhotoUrl(remote.url),
        position = position,
        isPrivate = false
    )
}

internal fun remotePhotosToDomain(remote: ArrayList<*>): ArrayList<*> {
    // Only photo items advance the counter, so photo positions run 0, 1, 2… in list order and skip
    // non-photo items.
    var index = -1
    return remote.map {
        when (it) {
            is PropertyAddressRemote -> remoteLocationToDomain(it)
            is PropertyRemote -> remoteDraftToDomain(it)
            is PropertyPhotoRemote -> remotePhotoToDomain(it, ++index)
            else -> throw Throwable("Type $remote is not defined in MapperData.remoteToData() function")
        }
    } as ArrayList<*>
}

internal fun domainToLocalForm(domain: PropertyData): PropertyEntity {
    val result = PropertyEntity(
        videoFormId = domain.videoFormId,
        address = domain.address,
        mlsId = domain.mlsId,
        city = domain.city,
        state = domain.state,
        zip = domain.zip,
        price = domain.price,
        bedroomsCount = domain.bedroomsCount,
        bathroomsCount = domain.bathroomsCount,
        squareFootage = domain.squareFootage,
        lotSize = domain.lotSize,
        propertyType = domain.propertyType,
        yearBuilt = domain.yearBuilt,
        imgThumbnail = domain.imgThumbnail,
        description = domain.description,
        seo = domain.seo
    )

    // A null photo list stays null on the entity; an empty list is still converted.
    result.photos = domain.photosList?.let {
        it.toEntity()
    }

    return result
}

internal fun domainToRemoteAddress(domain: DeviceData): DeviceDataRemote {
    return DeviceDataRemote(
        token = domain.token,
        type = domain.type
    )
}

internal fun domainToRemoteLocation(domain: PropertyAddressData): PropertyAddressRemote {
    return PropertyAddressRemote(
        text = domain.text,
        street = domain.street,
        city = domain.city,
        state = domain.state
    )
}

/**
 * Only address, city and state are sent; all other draft fields are left out.
 */
internal fun domainToRemoteDraft(domain: PropertyData): PropertyRemote {
    return PropertyRemote(
        address = domain.address,
        city = domain.city,
        state = domain.state
    )
}

internal fun domainToRemoteContact(domain: UserProfileData): PropertyUploadAgentRemote {
    return PropertyUploadAgentRemote(
        uuid = domain.uuid,
        email = domain.email,
        name = domain.firstName,
        surname = domain.lastName,
        phone = domain.phone,
        middleName = domain.middleName?.takeIf { it.isNotEmpty() },
        company = domain.company?.takeIf { it.isNotEmpty() },
        website = domain.website?.takeIf { it.isNotEmpty() },
        fax = domain.fax?.takeIf { it.isNotEmpty() },
        mobile = domain.mobile?.takeIf { it.isNotEmpty() }
    )
}

internal fun domainToRemoteMedia(domain: PropertyCustomerInfoData): PropertyUploadCustomerRemote {
    return PropertyUploadCustomerRemote(
        name = domain.firstName,
        surname = domain.lastName,
        email = domain.email,
        phone = domain.phone
    )
}

internal fun domainToRemoteSummary(domain: PropertyData): PropertyUploadRemote {
    return PropertyUploadRemote(
        address = domain.address,
        bedroomsCount = domain.bedroomsCount,
        bathroomsCount = domain.bathroomsCount,
        city = domain.city,
        state = domain.state,
        yearBuilt = domain.yearBuilt,
        propertyType = domain.propertyType,
        squareFootage = domain.squareFootage,
        lotSize = domain.lotSize,
        price = domain.price,
        description = domain.description
    )
}
