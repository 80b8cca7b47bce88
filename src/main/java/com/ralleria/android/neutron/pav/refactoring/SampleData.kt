package com.ralleria.android.neutron.pav.refactoring

import com.google.gson.Gson
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.Download
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.quadafen.playplex.domain.model.VideoGame

/**
 * First sample record. Inside the raw string, \" is a JSON escape, so the parsed titles hold real
 * quote marks. Gson skips any JSON key that has no matching VideoGame field. trimIndent only
 * strips the shared leading spaces, which JSON parsing does not depend on.
 */
private val pavMissionTelescopeTroubleJson =
    """
    {
      "assetsUrl": "https://media-utils-uat.media-services.example/services/MediaGenerator/mgid:arc:game:android.kids-app.example:48e538e7-12b8-45d8-b114-1ac1c9ec397f?acceptMethods=phttp&format=json&authPlatform=android&arcStage=staging&accountOverride=kids-brand.example",
      "contentRating": {
        "imageUrl": "https://images.media-cdn.example/uri/mgid:arc:content:android.kids-app.example:ad7c0506-8315-4100-83b4-945efe77f278?quality=0.7&arc.stage=staging",
        "typeName": "TV-Y"
      },
      "description": "",
      "entityType": "PAV",
      "header": "",
      "id": "48e538e7-12b8-45d8-b114-1ac1c9ec397f",
      "images": [
        {
          "aspectRatio": "1:1",
          "height": 1024,
          "id": "b6afdbdb-ff0c-4319-b34a-0a0e241480c8",
          "imageUsageType": "UNDEFINED",
          "url": "https://images.media-cdn.example/uri/mgid:arc:content:android.kids-app.example:b6afdbdb-ff0c-4319-b34a-0a0e241480c8?quality=0.7&arc.stage=staging",
          "width": 1024
        },
        {
          "aspectRatio": "4:3",
          "height": 768,
          "id": "a532aebf-6ec6-48ac-abdd-346667022de4",
          "imageUsageType": "UNDEFINED",
          "url": "https://images.media-cdn.example/uri/mgid:arc:content:android.kids-app.example:a532aebf-6ec6-48ac-abdd-346667022de4?quality=0.7&arc.stage=staging",
          "width": 1024
        },
        {
          "aspectRatio": "16:9",
          "height": 576,
          "id": "a7902872-856c-48d8-b36c-b3fa8d1f2135",
          "imageUsageType": "UNDEFINED",
          "url": "https://images.media-cdn.example/uri/mgid:arc:content:android.kids-app.example:a7902872-856c-48d8-b36c-b3fa8d1f2135?quality=0.7&arc.stage=staging",
          "width": 1024
        }
      ],
      "isAuthRequired": true,
      "key": "mgid:arc:videogame:kids-app.example:48e538e7-12b8-45d8-b114-1ac1c9ec397f",
      "mgid": "mgid:arc:videogame:kids-app.example:48e538e7-12b8-45d8-b114-1ac1c9ec397f",
      "parentId": "d55b98c9-5b90-48e4-adb7-b675db124f43",
      "parentTitle": "NOGGIN Originals",
      "shortTitle": "Mission: \"Telescope Trouble\"",
      "subheader": "",
      "title": "Play Along: \"Mission: Telescope Trouble - 105\"",
      "urlKey": "noggin-originals-telescope-trouble-105-play-along"
    }
    """.trimIndent()

/**
 * Second sample with the same shape as the first. Its id also appears inside key, mgid and
 * assetsUrl, so changing the id means editing all four places.
 */
private val pavNogginArtLabMagentaJson =
    """
    {
      "assetsUrl": "https://media-utils-uat.media-services.example/services/MediaGenerator/mgid:arc:game:android.kids-app.example:926f05b5-41eb-4fb2-b5bd-ff0100a22264?acceptMethods=phttp&format=json&authPlatform=android&arcStage=staging&accountOverride=kids-brand.example",
      "contentRating": {
        "imageUrl": "https://images.media-cdn.example/uri/mgid:arc:content:android.kids-app.example:ad7c0506-8315-4100-83b4-945efe77f278?quality=0.7&arc.stage=staging",
        "typeName": "TV-Y"
      },
      "description": "",
      "entityType": "PAV",
      "header": "",
      "id": "926f05b5-41eb-4fb2-b5bd-ff0100a22264",
      "images": [
        {
          "aspectRatio": "1:1",
          "height": 1024,
          "id": "d21ae367-23c1-444d-93e8-f0bf5ea73bd0",
          "imageUsageType": "UNDEFINED",
          "url": "https://images.media-cdn.example/uri/mgid:arc:content:android.kids-app.example:d21ae367-23c1-444d-93e8-f0bf5ea73bd0?quality=0.7&arc.stage=staging",
          "width": 1024
        },
        {
          "aspectRatio": "4:3",
          "height": 768,
          "id": "3088d31b-9f02-4a82-ad21-7485a022d5c1",
          "imageUsageType": "UNDEFINED",
          "url": "https://images.media-cdn.example/uri/mgid:arc:content:android.kids-app.example:3088d31b-9f02-4a82-ad21-7485a022d5c1?quality=0.7&arc.stage=staging",
          "width": 1024
        },
        {
          "aspectRatio": "16:9",
          "height": 576,
          "id": "1f32b1ee-e5ff-4cd2-85d3-e40bff2ff85b",
          "imageUsageType": "UNDEFINED",
          "url": "https://images.media-cdn.example/uri/mgid:arc:content:android.kids-app.example:1f32b1ee-e5ff-4cd2-85d3-e40bff2ff85b?quality=0.7&arc.stage=staging",
          "width": 1024
        }
      ],
      "isAuthRequired": true,
      "key": "mgid:arc:videogame:kids-app.example:926f05b5-41eb-4fb2-b5bd-ff0100a22264",
      "mgid": "mgid:arc:videogame:kids-app.example:926f05b5-41eb-4fb2-b5bd-ff0100a22264",
      "parentId": "6ecfafef-9709-11e9-9fb2-70df2f866ace",
      "parentTitle": "Blue's Clues & You",
      "shortTitle": "Noggin Art Lab: \"Magenta Gives Blue a Present\"",
      "subheader": "",
      "title": "Play Along: \"Noggin Art Lab:  Magenta Gives Blue a Present - 108\"",
      "urlKey": "noggin-originals-art-lab-magenta-gives-blue-a-present-108-play-along"
    }
    """.trimIndent()

/**
 * The constructor arguments are positional, so their order must follow Download's parameter list.
 * The game's id becomes the download id, and the label prefixes the title, so a title "X" shows as
 * "[Click to download] X". Status is the literal "available" and the config is UserInitialized for
 * every entry.
 */
private fun toDownload(
    videoGame: VideoGame,
    downloadStrategy: PavDownloadStrategy,
    deleteStrategy: PavDeleteStrategy
): Download<VideoGame> =
    Download(
        videoGame.id,
        "[Click to download] ${videoGame.title}",
        videoGame,
        "available",
        DownloadConfig.UserInitialized,
        downloadStrategy,
        deleteStrategy
    )

/**
 * Returns the two samples in the order they are listed below. The same two strategy instances are
 * shared by every returned Download. If either JSON string is malformed, Gson throws and no list
 * is returned.
 */
internal fun getHardcodedVideoGames(
    downloadStrategy: PavDownloadStrategy,
    deleteStrategy: PavDeleteStrategy
): List<Download<VideoGame>> {
    val gson = Gson()
    // The list order here fixes the order of the result.
    val ext = listOf(pavMissionTelescopeTroubleJson, pavNogginArtLabMagentaJson)
        .map { gson.fromJson(it, VideoGame::class.java) }
    // Wrapping is a separate pass, so all parsing finishes before any Download is built.
    return ext.map { toDownload(it, downloadStrategy, deleteStrategy) }
}
